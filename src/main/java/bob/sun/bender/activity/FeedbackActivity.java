/*
 * Feedback form. The send button trims the entered text and toasts an alert if it is empty;
 * otherwise it hands the text to an email app with the app name in the subject. The title-bar
 * arrow acts as the back key.
 */
package bob.sun.bender.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ipod.music.player.R;

public class FeedbackActivity extends AppCompatActivity {
    private EditText feedbackEdit;

    /**
     * Builds an ACTION_SENDTO intent with a mailto: URI, which targets apps that handle email, and
     * puts the text in EXTRA_TEXT. The activity finishes after the attempt whether or not an app
     * opened.
     */
    public void sendFeedbackEmail(String input) {

        String subject = "Feedback - " + getString(R.string.app_name);
        final Intent email = new Intent(android.content.Intent.ACTION_SENDTO);
        email.setType("message/rfc822");
        email.putExtra(android.content.Intent.EXTRA_TEXT, input);
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        email.setData(Uri.parse("mailto:" + "feedback@developer.example"));
        try {
            // With no app to handle the intent, startActivity throws ActivityNotFoundException;
            // the catch handles it and the method still reaches finish().
            startActivity(email);
        } catch (Exception e) {
            c.d.a.a_2.a("not email app to open");
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // setStatusBarColor exists only from API 21, hence this guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        // Title bar
        View backView = findViewById(R.id.title_bar_arrow);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        feedbackEdit = findViewById(R.id.feedback_edit_text);
        View saveView = findViewById(R.id.feedback_send_btn);
        saveView.setActivated(true);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedback = feedbackEdit.getText().toString().trim();
                // Whitespace-only input counts as empty after trim.
                if (feedback.length() == 0) {

                    Toast.makeText(FeedbackActivity.this,
                            getString(R.string.common_empty_alert),
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    sendFeedbackEmail(feedback);
                }
            }
        });
    }
}
