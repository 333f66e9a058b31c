package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of an in-game notification: a title above a body text, added to the given parent. */
public final class NotificationBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView bodyText;

    private NotificationBinding(LinearLayout root, TextView titleText, TextView bodyText) {
        this.root = root;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xE6141414);
        TextView title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        root.addView(title);
        TextView body = new TextView(context);
        body.setTextColor(0xFFB3B3B3);
        root.addView(body);
        parent.addView(root);
        return new NotificationBinding(root, title, body);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
