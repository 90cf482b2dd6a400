package bob.sun.bender.intro;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The intro screen that the splash opens on first launch.
 */
public class BDIntroActivity extends AppCompatActivity {
}
