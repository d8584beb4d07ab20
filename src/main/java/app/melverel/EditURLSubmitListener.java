/*
 * Click handler for the submit button of the URL edit dialog. It takes domain and alias from the
 * navigation args and the long URL from the input field. If an API key is stored, it queues a
 * change-alias request on the view model; otherwise it posts an error result to changeResult. The
 * dialog is dismissed in both cases.
 */
package app.melverel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanrorio.tinyurlclient.ui.info.EditURL;

import app.tinyurl.ChangeAliasRequest;
import app.tinyurl.ErrorLogListener;
import app.tinyurl.HistorySaveListener;
import app.tinyurl.UrlViewModel;
import event.ConsumableEvent;
import model.ResultValue;

public final class EditURLSubmitListener implements View.OnClickListener {
    public final EditURL editUrlFragment;
    public final EditURLArgs args;

    public EditURLSubmitListener(@NonNull EditURL editUrlFragment, @NonNull EditURLArgs args) {
        this.editUrlFragment = editUrlFragment;
        this.args = args;
    }

    @Override
    public final void onClick(View view) {
        UrlViewModel viewModel = editUrlFragment.viewModel;
        String domain = args.getDomain();
        String alias = args.getAlias();
        // The long URL comes from the text field, not from args, so the user's edited value is
        // what gets sent.
        String longURL = editUrlFragment.binding.longUrlInput.getText().toString();

        // The API key is read from the app's default shared preferences
        Context context = viewModel.context;
        // A missing key gives null, and an empty string is rejected as well; both lead to the
        // error branch.
        String apiKey = context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
                .getString("api_key", null);
        if (apiKey != null && !apiKey.isEmpty()) {
            ChangeAliasRequest request = new ChangeAliasRequest(
                    new HistorySaveListener(viewModel, domain, alias, longURL),
                    new ErrorLogListener(viewModel),
                    apiKey, longURL, domain, alias);
            // The result is delivered later through HistorySaveListener or ErrorLogListener, not
            // through this method.
            viewModel.requestQueue.add(request);
        } else {
            viewModel.changeResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "API Key is not set")));
        }
        editUrlFragment.dismiss();
    }
}
