// Stand-in for the start-up library's lazy initializer, run once in the background by CoreApplication: nothing to warm up here.
package startup;

import android.content.Context;

public class LazyInitializer {
    public static void init(Context context) {
    }
}
