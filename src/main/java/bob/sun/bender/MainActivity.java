package bob.sun.bender;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen that the splash opens on a returning launch.
 */
public class MainActivity extends AppCompatActivity {
}
