package unnamed;

import android.app.Notification;
import android.content.Context;

/** Collects a notification's title, text and priority; icon and flags go on the base notification. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Caps a text at 5120 chars, as the platform does. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public Notification build() {
        Notification n = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(notification.icon)
                .setPriority(priority)
                .build();
        n.flags |= notification.flags;
        return n;
    }
}
