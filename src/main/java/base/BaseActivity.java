package base;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the older version's (B's) activities. */
public class BaseActivity extends AppCompatActivity {
}
