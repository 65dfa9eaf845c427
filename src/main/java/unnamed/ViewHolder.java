/*
 * Holds the icon, title and description views of one other-apps row; it is stored as the row's tag
 * so recycled rows skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    ImageView icon;
    TextView title;
    TextView description;

    ViewHolder() {
    }
}
