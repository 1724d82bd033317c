package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Keeps the text an amount with two decimals built from the typed digits, like a till: from
 * "0.00", typing 1, 2 and 5 gives "0.01", "0.12" and "1.25".
 */
public final class AmountTextWatcher implements TextWatcher {
    public final EditText editText;
    /** Set while this watcher writes the text, so its own change is not handled again. */
    public boolean formatting;

    public AmountTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        formatting = true;
        String digits = s.toString().replaceAll("[^0-9]", "");
        String amount = new BigDecimal(digits.isEmpty() ? "0" : digits).movePointLeft(2).toPlainString();
        editText.setText(amount);
        editText.setSelection(amount.length());
        formatting = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
