/*
 * Shows a message passed in by intent, rendered as HTML with tappable links. Callers build the
 * launch intent with newIntent, and onCreate reads the extra and displays it.
 */
package com.galviria.kozuza;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public final class KozuzaActivity extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "message";

    private String message;

    /**
     * The three flags clear the existing task and start a new one, so this screen replaces any
     * open activities; NEW_TASK also lets a non-activity context start it.
     */
    public static Intent newIntent(Context packageContext, String message) {
        Intent intent = new Intent(packageContext, KozuzaActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kozuza);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readExtras(extras);
        }
        showMessage();
    }

    private void readExtras(Bundle extras) {
        message = extras.getString(EXTRA_MESSAGE);
    }

    private void showMessage() {
        TextView messageView = findViewById(R.id.activity_kozuza_message);
        // The SPANNABLE buffer together with LinkMovementMethod lets links in the HTML respond to
        // taps.
        messageView.setText(Html.fromHtml(message), TextView.BufferType.SPANNABLE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
