/*
 * Shows the login/register entry screen: a toolbar with an up arrow and no title, holding a
 * FragmentHelperLogin in R.id.frameLayout; the up arrow works like back.
 */
package it.mivonix.iperbimbo.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.databinding.ActivityLoginRegisterAcitivityBinding;
import it.mivonix.iperbimbo.fragments.FragmentHelperLogin;

public class LoginRegisterAcitivity extends BaseActivity {

    Toolbar toolbar;

    private ActivityLoginRegisterAcitivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginRegisterAcitivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;

        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Only on first creation: after recreation the FragmentManager restores the existing
        // fragment itself, and adding another one would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new FragmentHelperLogin()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
