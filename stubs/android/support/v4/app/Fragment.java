// Stand-in for the old support library's Fragment: ARouter's RouteProcessor looks this type up at compile time
// and _ARouter checks fragment routes against it (a Jetifier build maps it to androidx). The app has no such route.
package android.support.v4.app;

/**
 * Empty, unlike the support library's Fragment.
 */
public class Fragment {
}
