/*
 * Shows a white-tinted progress bar on a 0 to 100 scale and a percentage label starting at 0 %,
 * then runs LoadTask with this activity to carry the loading forward.
 */
package com.quavovan.russia24radio;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ui.events.LoadTask;

public class SplashScreen extends AppCompatActivity {

    public String loadingText;
    public ProgressBar progressBar;
    public TextView percentText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        progressBar = findViewById(R.id.progressBarsplash);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        // SRC_IN keeps the drawable's shape but paints all of it white.
        progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        percentText = findViewById(R.id.textViewsplash);
        percentText.setText("0 %");

        new LoadTask(this, 0).execute();
    }
}
