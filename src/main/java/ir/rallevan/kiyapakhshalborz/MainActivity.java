/*
 * Inflates the main screen through its view binding and keeps the binding in a package-visible
 * field, which the tests use to reach its recycler views.
 */
package ir.rallevan.kiyapakhshalborz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.kiyapakhshalborz.databinding.ActivityMainBinding;

/**
 * The main screen, laid out through ActivityMainBinding.
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
