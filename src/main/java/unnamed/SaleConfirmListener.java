package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zalnomex.tintinpago.MainActivity;

import java.util.UUID;

/**
 * Saves the cash sale of the dialog, made here (LOCAL) with a new client_uuid and the device role;
 * it waits for upload only when the device has a role. An amount of 0.00 saves nothing.
 */
public final class SaleConfirmListener implements DialogInterface.OnClickListener {
    public final EditText editAmount;
    public final EditText editDescription;
    public final MainActivity activity;

    public SaleConfirmListener(EditText editAmount, EditText editDescription, MainActivity activity) {
        this.editAmount = editAmount;
        this.editDescription = editDescription;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        double amount = Double.parseDouble(editAmount.getText().toString());
        if (amount <= 0) return;
        String description = editDescription.getText().toString().trim();
        DeviceRole role = MultiFactory.readDeviceRole(activity.prefs);
        activity.database.insertCashSale(amount, description.isEmpty() ? null : description, System.currentTimeMillis(),
                DeviceOrigin.LOCAL, null, role != null, role, UUID.randomUUID().toString());
        activity.refreshData();
    }
}
