/*
 * Empty final class with no members; nothing here runs or holds state.
 */
package id.selsaro.plus;

public final class ThisApp_ComponentTreeDeps {
}
