package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.appkuma.como.library.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The talk (chat) dialog: the talk page's description, the messages of App.talkSession as
 * "from: text" lines, and an input that sends a message (action sendTalk) and shows the answer.
 */
public class TalkFragment extends DialogFragment {
    public LinearLayout messageList;
    public ScrollView scroll;
    public EditText input;
    public Button sendButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        if (getDialog() != null) {
            getDialog().setTitle(App.talkTitle);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        if (App.talkInfo != null && App.talkInfo.description != null && !App.talkInfo.description.isEmpty()) {
            TextView description = new TextView(context);
            description.setText(App.talkInfo.description);
            root.addView(description);
        }

        scroll = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(context);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("Send");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(input.getText().toString().trim());
            }
        });
        inputRow.addView(sendButton);
        root.addView(inputRow);

        showSession();
        return root;
    }

    /** Lists App.talkSession's messages, one "from: text" line each, as wide as a bubble at most. */
    public void showSession() {
        if (messageList == null) {
            return;
        }
        messageList.removeAllViews();
        JSONArray messages = App.talkSession instanceof JSONObject ? ((JSONObject) App.talkSession).optJSONArray("messages") : null;
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) {
                continue;
            }
            TextView line = new TextView(messageList.getContext());
            line.setText(message.optString("from") + ": " + message.optString("text"));
            if (App.talkInfo != null && App.talkInfo.widthPx > 0) {
                line.setMaxWidth(App.talkInfo.widthPx);
            }
            messageList.addView(line);
        }
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /** Posts the message for the current user and talk tab; the answer is the updated session. */
    public void send(final String message) {
        if (message.isEmpty()) {
            return;
        }
        final Context context = requireContext().getApplicationContext();
        final String userId = AppUtils.getUserId(context);
        final String tab = App.talkTabName;
        sendButton.setEnabled(false);
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... params) {
                try {
                    return TalkTask.request(context, "sendTalk", userId, tab, message);
                } catch (IOException | JSONException e) {
                    AppUtils.log("TalkFragment", e.toString());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject session) {
                if (!isAdded()) {
                    return;
                }
                sendButton.setEnabled(true);
                if (session == null) {
                    Toast.makeText(context, "Message not sent", Toast.LENGTH_SHORT).show();
                    return;
                }
                input.setText("");
                App.talkSession = session;
                showSession();
            }
        }.execute();
    }
}
