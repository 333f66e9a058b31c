package x4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of a social notification: the player's avatar beside a title and a body text, added to the given parent. */
public final class NotificationPopupBinding implements ViewBinding {
    public final LinearLayout root;
    public final AvatarImageView avatarImage;
    public final TextView titleText;
    public final TextView bodyText;

    private NotificationPopupBinding(LinearLayout root, AvatarImageView avatarImage, TextView titleText, TextView bodyText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public static NotificationPopupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (12 * density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xE6141414);
        AvatarImageView avatar = new AvatarImageView(context);
        int size = (int) (40 * density);
        root.addView(avatar, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        TextView title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        texts.addView(title);
        TextView body = new TextView(context);
        body.setTextColor(0xFFB3B3B3);
        texts.addView(body);
        root.addView(texts);
        parent.addView(root);
        return new NotificationPopupBinding(root, avatar, title, body);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
