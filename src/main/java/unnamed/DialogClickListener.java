package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalnomex.tintinpago.LicenseActivationActivity;
import com.zalnomex.tintinpago.MainActivity;
import com.zalnomex.tintinpago.R;

/**
 * A dialog button of the main screen. Kind 1 releases the device: the activation is forgotten and
 * the activation screen opens. Kind 3 opens a WhatsApp chat with support.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public DialogClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.prefs.edit().remove("license_activated").remove("license_code").remove("device_role")
                    .remove("negocio_id_local").apply();
            activity.startActivity(new Intent(activity, LicenseActivationActivity.class));
            activity.finish();
        } else if (kind == 3) {
            Uri chat = Uri.parse("https://wa.me/" + activity.getString(R.string.whatsapp_soporte_numero));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, chat));
        }
    }
}
