/*
 * Collects the server base urls and the relative paths of the mobile api. Paths are grouped by
 * resource, mostly as resource/action pairs such as list, add, update and delete. The react paths
 * are nested one level deeper, for comment, reply and chapter targets.
 */
package id.selsaro.plus.global

object EndPoints {

    /**
     * Ends in a slash while every relative path below starts without one. Resolving REGISTER
     * against it under standard url resolution therefore keeps the api and version segments,
     * whereas a leading slash on a path would replace the whole base path.
     */
    const val BASE_URL = "https://plus.reader-api.example/api/mobile/v1.0/"
    const val BASE_INDEX_URL = "https://index.reader-cdn.example/"
    const val BASE_CONTENT_URL = "https://content.reader-cdn.example/"
    const val BASE_IMAGE = "https://plus.reader-api.example/assets/media/images/"
    /**
     * Currently the same string as BASE_IMAGE, so images and SVG files share one prefix until
     * either value changes.
     */
    const val BASE_IMAGE_SVG = "https://plus.reader-api.example/assets/media/images/"

    const val REGISTER = "auth/third-party/register"
    const val SIGN_IN = "auth/third-party/sign-in"
    const val SIGN_OUT = "auth/sign-out"

    const val CONFIG_INIT = "config/init"
    const val CONFIG_MAIN = "config/main"

    const val REPORT_LIST = "report/list"
    const val REPORT_ADD = "report/add"
    const val REPORT_DETAILS = "report/details"

    /**
     * The react paths are separate from the plain comment and reply paths below, so swapping
     * REACT_COMMENT_ADD for COMMENT_ADD sends a request to a different path.
     */
    const val REACT_COMMENT_LIST = "react/comment/list"
    const val REACT_COMMENT_ADD = "react/comment/add"
    const val REACT_COMMENT_DELETE = "react/comment/delete"

    const val REACT_REPLY_LIST = "react/reply/list"
    const val REACT_REPLY_ADD = "react/reply/add"
    const val REACT_REPLY_DELETE = "react/reply/delete"

    const val REACT_CHAPTER_LIST = "react/chapter/list"
    const val REACT_CHAPTER_ADD = "react/chapter/add"
    const val REACT_CHAPTER_DELETE = "react/chapter/delete"

    const val COMMENT_LIST = "comment/list"
    const val COMMENT_ADD = "comment/add"
    const val COMMENT_DELETE = "comment/delete"
    const val COMMENT_UPDATE = "comment/update"

    const val REPLY_LIST = "reply/list"
    const val REPLY_ADD = "reply/add"
    const val REPLY_DELETE = "reply/delete"
    const val REPLY_UPDATE = "reply/update"

    const val FEED_FOLLOWED = "feed/posts/followed"
    const val FEED_DISCOVER = "feed/posts/discover"

    const val BOOKMARK_LIST = "bookmark/list"
    const val BOOKMARK_ADD = "bookmark/add"
    const val BOOKMARK_UPDATE = "bookmark/update"
    const val BOOKMARK_DELETE = "bookmark/delete"

    const val FOLLOW_ADD = "follow/add"
    const val FOLLOW_DELETE = "follow/delete"

    const val ACCOUNT_DETAILS = "account/details"
    const val ACCOUNT_UPDATE = "account/update"
    const val PRODUCT_LIST = "product/list"
    const val PURCHASE_DETAILS = "purchase/details"
    const val PURCHASE_LIST = "purchase/list"
    const val TRIAL_SUBSCRIPTION_APPLY = "trial-subscription/apply"
    const val STICKER_ALL = "sticker/all"

    const val USER_DETAILS = "user/details"
    const val USER_BOOKMARKS = "user/bookmarks"
    const val USER_COMMENTS = "user/comments"
    const val USER_FOLLOWERS = "user/followers"
    const val USER_FOLLOWING = "user/following"
    const val USER_VISITORS = "user/visitors"

    const val PREVIEW_SERIES = "preview/series"
    const val PREVIEW_CHAPTER = "preview/chapter"
}
