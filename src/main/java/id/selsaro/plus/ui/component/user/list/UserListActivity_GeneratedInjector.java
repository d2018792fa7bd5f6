/*
 * Implemented by the generated component, which fills the list activity's injected fields.
 */
package id.selsaro.plus.ui.component.user.list;

public interface UserListActivity_GeneratedInjector {
  void injectUserListActivity(UserListActivity userListActivity);
}
