package unnamed;

import android.os.Bundle;

/**
 * Custom-tabs callback: told of navigation events and of extra callbacks by name.
 */
public interface BinderCallback {

    void onEvent(int i, Bundle bundle);

    void onExtraCallback(String key, Bundle bundle);
}
