/*
 * Presents the instant-win contest passed as JSON in "key_concorso": title, description and the
 * detail image. "Partecipa" opens ActivityInstantWinTermini with the same extra. Taking part needs
 * a session, so a user who is not logged in is sent to login first, with the instant win marked
 * as pending (1) for MainActivity to reopen this screen after login; a cancelled login clears the
 * mark.
 */
package it.mivonix.iperbimbo.activities.concorsi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.activities.LoginRegisterAcitivity;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.databinding.ActivityInstantWinPreviewBinding;

public class ActivityInstantWinPreview extends BaseActivity {

    /**
     * Request code that lets onActivityResult tell the login result apart from any other result
     * this screen receives.
     */
    private static final int REQUEST_LOGIN = 34;
    private ActivityInstantWinPreviewBinding binding;
    private Concorso mConcorso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstantWinPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The "key_concorso" extra is required: the next lines read the parsed contest without a
        // null check.
        mConcorso = new Gson().fromJson(getIntent().getStringExtra("key_concorso"), Concorso.class);
        binding.textViewTitle.setText(mConcorso.getDesConcorso());
        binding.textViewDescription.setText(mConcorso.getDesDescrizione());
        String image = mConcorso.getDesUrlImageDettaglioConcorso();
        // Falls back to the list image when the detail image is null or empty; if both are
        // missing, no load starts and the ImageView keeps what the layout gives it.
        if (image == null || image.isEmpty()) image = mConcorso.getDesUrlImageConcorso();
        if (image != null && !image.isEmpty())
            Glide.with(this).load(image).into(binding.imageViewConcorso);

        binding.textViewPartecipa.setOnClickListener(view -> onPartecipaClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the tag is set again each time the user
        // comes back to this screen.
        setTag("InstantWin");
    }

    void onPartecipaClicked() {
        // A null or empty stored token both count as not logged in.
        String accessToken = mPreferenceHelper.getStringPreference("key_access_token");
        if (accessToken == null || accessToken.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Attenzione!");
            builder.setMessage("Per partecipare al concorso è necessario essere registrati e avere effettuato l'accesso con le proprie credenziali.");
            builder.setNegativeButton("Annulla", null);
            builder.setPositiveButton("Login/Registrati", (dialog, which) -> {
                // The mark is set before login opens, so it is already in place whatever way the
                // login ends; a cancel undoes it in onActivityResult.
                mPreferenceHelper.setPendingGiocoToShow(1);
                startActivityForResult(new Intent(this, LoginRegisterAcitivity.class), REQUEST_LOGIN);
            });
            builder.create().show();
        } else {
            Intent intent = new Intent(this, ActivityInstantWinTermini.class);
            // Serialises the parsed contest again rather than passing on the original string; the
            // terms screen reads it under the same key.
            intent.putExtra("key_concorso", new Gson().toJson(mConcorso, Concorso.class));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled login clears the mark to -1; with any other result code the value 1
        // stays stored.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_CANCELED)
            mPreferenceHelper.setPendingGiocoToShow(-1);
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
