/*
 * Registration screen: hosts FragmentRegisterStep1 and then FragmentRegisterStep2 in
 * R.id.frameLayout. The step on screen registers itself through setListener in its onResume and
 * receives the taps on the "Avanti" button. FragmentRegisterStep1 reads the Facebook extras from
 * this activity's own intent, so they need no forwarding.
 */
package it.mivonix.iperbimbo.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.fragments.FragmentRegisterStep1;
import it.mivonix.iperbimbo.interfaces.NextClickedListener;
import it.mivonix.iperbimbo.interfaces.NextListenerSetter;

public class RegisterActivity extends BaseActivity implements NextListenerSetter {

    Toolbar toolbar;

    private NextClickedListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        findViewById(R.id.buttonAvanti).setOnClickListener(view -> {
            if (mListener != null) mListener.onNextClicked();
        });

        // After recreation the FragmentManager restores the steps itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new FragmentRegisterStep1()).commit();
        }
    }

    @Override
    public void setListener(NextClickedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up works like back, so from step 2 it returns to step 1.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
