package res;

/** Menu ids (R.menu values) under the names the code uses. */
public abstract class MenuRes {
}
