package id.selsaro.plus.data.model

/**
 * One carousel picture: its address and its width divided by its height.
 */
data class ImageCarousel(
    val image: String,
    val aspectRatio: Float,
)
