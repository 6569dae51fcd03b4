/*
 * Shows the outcome of an instant-win attempt: the framed photo from "key_picture", the contest
 * title from "key_concorso" and, from the InstantWinResponse in "key_contest_response", whether
 * the user won plus the server's message. The action goes back to MainActivity, on the cards tab
 * after a win or on the home tab otherwise, through the GO_TO_CARDS / OPEN_HOME_TAB broadcasts
 * MainActivity listens to.
 */
package it.mivonix.iperbimbo.activities.concorsi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.data.InstantWinResponse;
import it.mivonix.iperbimbo.databinding.ActivityInstantWinPrizeBinding;

import java.io.File;

public class ActivityInstantWinPrize extends BaseActivity {

    private ActivityInstantWinPrizeBinding binding;
    private boolean mVincitore;
    /**
     * Broadcast chosen by the action, sent in onDestroy.
     */
    private String mAzione;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstantWinPrizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Gson gson = new Gson();
        Concorso concorso = gson.fromJson(getIntent().getStringExtra("key_concorso"), Concorso.class);
        InstantWinResponse risposta = gson.fromJson(getIntent().getStringExtra("key_contest_response"), InstantWinResponse.class);
        binding.textViewTitle.setText(concorso.getDesConcorso());
        String picture = getIntent().getStringExtra("key_picture");
        if (picture != null)
            Glide.with(this).load(new File(picture)).into(binding.imageViewFoto);

        // A missing flag counts as a loss.
        mVincitore = Boolean.TRUE.equals(risposta.getIndVincitore());
        if (mVincitore) {
            binding.textViewWin.setText("Complimenti, hai vinto!");
            binding.textViewAction.setText("Vai alle tue carte");
        } else {
            binding.textViewWin.setText("Peccato, questa volta non hai vinto");
            binding.textViewAction.setText("Torna alla home");
        }
        binding.textViewWin2.setText(risposta.getMessaggio());
        binding.textViewAction.setOnClickListener(view -> onActionClicked());
    }

    void onActionClicked() {
        mAzione = mVincitore ? "GO_TO_CARDS" : "OPEN_HOME_TAB";
        // Clears the contest screens above MainActivity and brings it back as it was.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MainActivity's receiver is registered only while it is resumed, and it is resumed
        // before this finishing screen is destroyed; sent earlier, the broadcast would be lost.
        if (mAzione != null) {
            Intent intent = new Intent(mAzione);
            intent.putExtra(mAzione, true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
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
