/*
 * Renders each shortening result on Home once. An error goes to the message text and hides the
 * extras; a success puts the short URL in the extra field and wires the copy and share buttons to
 * it.
 */
package homeobserver;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lanrorio.tinyurlclient.ui.home.HomeFragment;

import databinding.HomeBinding;
import event.ConsumableEvent;
import model.HistoryItem;
import model.ResultValue;

/**
 * Shows a shortening's error in the message text, or its short URL with the copy and share buttons.
 */
public final class CreateResultObserver implements Observer<ConsumableEvent<ResultValue>> {
    public final HomeFragment fragment;

    public CreateResultObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ConsumableEvent<ResultValue> resultEvent) {
        // LiveData can deliver the same event again, for example to a newly attached observer; the
        // flag makes only the first delivery act.
        if (resultEvent.hasBeenHandled) return;
        resultEvent.hasBeenHandled = true;
        final ResultValue result = resultEvent.content;
        final HomeBinding binding = fragment.binding;

        if (result.error != null) {
            binding.messageText.setText(result.error);
            fragment.hideExtras();
            return;
        }
        // A success must carry a HistoryItem as its data, or this cast throws.
        final String shortUrl = ((HistoryItem) result.data).shortUrl;
        binding.messageText.setText("");
        binding.extraInput.setText(shortUrl);
        binding.extraLayout.setVisibility(View.VISIBLE);
        binding.extraButton.setVisibility(View.VISIBLE);
        binding.extraActionButton.setVisibility(View.VISIBLE);
        // Both lambdas capture this shortUrl, and setting them again on each result makes them act
        // on the latest one.
        binding.extraButton.setOnClickListener(v -> ((ClipboardManager) fragment.requireActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("URL", shortUrl)));
        binding.extraActionButton.setOnClickListener(v -> fragment.startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shortUrl), null)));
    }
}
