/*
 * Runs the main tabbed screen, where the five tab positions index into fragmentList and selecting
 * a tab calls cleanFragmentStack and then replaces the one fragment in R.id.frameLayout. On first
 * creation it picks the starting tab from stored preferences, may start a pending game flow, and
 * may call memoPayback. While the screen is between onResume and onPause, a local broadcast
 * receiver lets other screens switch it to the cards or home tab. Fragments set the toolbar title
 * or logo through ToolbarInteractionListener, and the up arrow shows only while the back stack has
 * entries. All requests share one CompositeDisposable, which is disposed in onDestroy.
 */
package it.mivonix.iperbimbo.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.concorsi.ActivityInstantWinPreview;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.databinding.ActivityMainBinding;
import it.mivonix.iperbimbo.fragments.BaseFragment;
import it.mivonix.iperbimbo.fragments.base.FragmentCarte;
import it.mivonix.iperbimbo.fragments.base.FragmentHome;
import it.mivonix.iperbimbo.fragments.base.FragmentMappa;
import it.mivonix.iperbimbo.fragments.base.FragmentProfilo;
import it.mivonix.iperbimbo.fragments.base.FragmentSfoglia;
import it.mivonix.iperbimbo.interfaces.ContestsSectionRequestedListener;
import it.mivonix.iperbimbo.interfaces.ToolbarInteractionListener;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MainActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener, FragmentManager.OnBackStackChangedListener, ToolbarInteractionListener {

    ImageView imageViewToolbarLogo;
    TextView textViewTitle;
    Toolbar toolbar;
    TabLayout tabLayout;
    FrameLayout frameLayout;

    private ActivityMainBinding binding;

    /**
     * Never assigned in this class; it is read only in the delayed callback for pending game 2,
     * which does nothing if the listener is still null at that moment.
     */
    public ContestsSectionRequestedListener mListener;
    private BroadcastReceiver mReceiver;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The order must match the tab order, because changeTab uses the selected tab position as the
     * index: 0 Sfoglia, 1 Carte, 2 Home, 3 Profilo, 4 Mappa. Each instance is created once per
     * activity and reused on every tab change.
     */
    List<BaseFragment> fragmentList =
            Arrays.asList(
                    new FragmentSfoglia(),
                    new FragmentCarte(),
                    new FragmentHome(),
                    new FragmentProfilo(),
                    new FragmentMappa()
            );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imageViewToolbarLogo = binding.imageViewToolbarLogo;
        textViewTitle = binding.textViewTitle;
        toolbar = binding.toolbar;
        frameLayout = binding.frameLayout;
        tabLayout = binding.tabLayout;

        // init tab background colors and borders
        setTabBackgrounds();

        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        // Registered before the initial select below, so selecting tab 2 or 3 fires onTabSelected,
        // which loads the first fragment.
        tabLayout.addOnTabSelectedListener(this);

        // A logged-in user (non-empty user token) whose privacy flag is false goes to the profile
        // tab (3) with the tab bar locked; everyone else, including users with no token, gets
        // Home (2) with tabs enabled.
        boolean privacyLock = !mPreferenceHelper.getPrivacyFlag() && mPreferenceHelper.getStringPreference("key_user_token") != null && !mPreferenceHelper.getStringPreference("key_user_token").isEmpty();

        // initial fragment setup;
        if (savedInstanceState == null) {
            if (privacyLock) {
                // non mostrare nemmeno l'Home se privacy = false
                Objects.requireNonNull(tabLayout.getTabAt(3)).select();
                setEnabledTabLayout(false);
            } else {
                Objects.requireNonNull(tabLayout.getTabAt(2)).select(); // Home fragment
                setEnabledTabLayout(true);
            }
            // -1 means nothing is pending; the value is reset to -1 before acting so the flow runs
            // only once. Value 1 fetches contests and may open the instant-win preview, and value
            // 2 calls mListener after 800 ms.
            int gioco = mPreferenceHelper.getPendingGiocoToShow();
            if (gioco != -1) {
                mPreferenceHelper.setPendingGiocoToShow(-1);
                if (gioco == 1) {      // instant win
                    getConcorsi();
                } else if (gioco == 2) {  // contests section
                    // A Handler created here posts to this thread's looper, so the callback runs
                    // on the UI thread; if mListener is still null after 800 ms, the request is
                    // dropped.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        if (mListener != null) {
                            mListener.onGameSectionRequested();
                        }
                    }, 800);
                }
            }
        } else if (privacyLock) {
            // Recreated (e.g. rotated) while still locked on the profile tab: the new tab views are
            // locked again.
            setEnabledTabLayout(false);
        }

        // Created once per instance; it is registered in onResume and unregistered in onPause, so
        // broadcasts are handled only while the screen is in the foreground.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // GO_TO_CARDS takes priority: when both extras are true, only the cards
                        // tab (1) is selected.
                        Boolean gotoCards = intent.getBooleanExtra("GO_TO_CARDS", false);
                        if (gotoCards) {
                            //noinspection ConstantConditions
                            tabLayout.getTabAt(1).select();
                        } else {
                            Boolean openHomeTab = intent.getBooleanExtra("OPEN_HOME_TAB", false);
                            if (openHomeTab) {
                                //noinspection ConstantConditions
                                tabLayout.getTabAt(2).select();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        // MEMO_PAYBACK
        if (mPreferenceHelper.getStringPreference("key_user_token") != null && !mPreferenceHelper.getStringPreference("key_user_token").isEmpty()) {
            // Only for users with a non-empty token; the stored date is updated before the request
            // is sent, so it is recorded even if the request fails.
            if (mPreferenceHelper.shouldCallMemoPayback()) {
                mPreferenceHelper.updateMemoPaybackDate();
                // No showLoading call precedes this request; non-200 codes and errors are ignored
                // apart from hiding the loading indicator.
                Disposable dis = getApisWithToken().memoPayback().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    hideLoading();
                    switch (response.code()) {
                        case 200:
                            showDialog(getString(R.string.memo_payback));
                            break;
                        default:
                            break;
                    }
                }, throwable -> hideLoading());
                compositeDisposable.add(dis);
            }
        }

        // From here on, onBackStackChanged keeps the up arrow in step with the back stack.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // alla partenza dell'app, resettiamo il flag
        mPreferenceHelper.setBooleanPreference("FIDELITY_SCANSIONATA_ALMENO_UNA_VOLTA", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (mReceiver != null) {
                // One receiver serves both actions through two filters; the single
                // unregisterReceiver in onPause removes both registrations.
                LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("GO_TO_CARDS"));
                LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("OPEN_HOME_TAB"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
            }
        } catch (Exception e) {
        }
    }

    public void setEnabledTabLayout(Boolean enabled) {
        // Assumes the tab strip is the TabLayout's first child and is a LinearLayout; this blocks
        // only user taps, so select() calls from code, such as those in the broadcast receiver,
        // still switch tabs.
        LinearLayout mainLayout = (LinearLayout) tabLayout.getChildAt(0);
        mainLayout.setEnabled(enabled);
        for (int count = 0; count < mainLayout.getChildCount(); count++) {
            mainLayout.getChildAt(count).setClickable(enabled);
        }
    }

    private void getConcorsi() {
        showLoading();
        Disposable dis = mApiInterface.getConcorsi().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            hideLoading();
            switch (response.code()) {
                case 200:
                    Concorso concorso = null;
                    // Keeps the last contest whose prgConcorso equals 1; if none matches, nothing
                    // opens and no message is shown.
                    for (Concorso con : response.body()) {
                        if (con.getPrgConcorso().intValue() == 1) // questo è l'istant win (prg_concorso = 1)
                        {
                            concorso = con;
                        }
                    }
                    if (concorso != null) {
                        // Passed as a JSON string in the "key_concorso" extra, so the receiving
                        // activity must parse it with the same Concorso shape.
                        String concorsoString = new Gson().toJson(concorso, Concorso.class);
                        Intent intent = new Intent(MainActivity.this, ActivityInstantWinPreview.class);
                        intent.putExtra("key_concorso", concorsoString);
                        startActivity(intent);
                    }
                    break;
                // 204 No Content is treated as no active contests.
                case 204:
                    showDialog("Non ci sono concorsi attivi");
                    break;
                default:
                    showDialog(getString(R.string.generic_error));
                    break;
            }
        }, throwable -> {
            hideLoading();
            if (isConnected()) {
                showDialog(getString(R.string.generic_error));
            } else {
                showDialog(getString(R.string.connessione_assente));
            }
        });
        compositeDisposable.add(dis);
    }

    /**
     * Walks the TabLayout's internal view tree: child 0 is the tab strip and its children 0 to 4
     * are the tab views, so exactly five tabs must exist before this runs;
     * getChildAt(0).getParent() resolves back to the tab view itself.
     */
    private void setTabBackgrounds() {
        // COLORI E BORDI
        LinearLayout mainLayout = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout firstTab = (LinearLayout) mainLayout.getChildAt(0);
        LinearLayout secondTab = (LinearLayout) mainLayout.getChildAt(1);
        LinearLayout thirdTab = (LinearLayout) mainLayout.getChildAt(2);
        LinearLayout fourthTab = (LinearLayout) mainLayout.getChildAt(3);
        LinearLayout fifthTab = (LinearLayout) mainLayout.getChildAt(4);
        LinearLayout firstItem = (LinearLayout) firstTab.getChildAt(0).getParent();
        LinearLayout secondItem = (LinearLayout) secondTab.getChildAt(0).getParent();
        LinearLayout thirdItem = (LinearLayout) thirdTab.getChildAt(0).getParent();
        LinearLayout fourthItem = (LinearLayout) fourthTab.getChildAt(0).getParent();
        LinearLayout fifthItem = (LinearLayout) fifthTab.getChildAt(0).getParent();
        firstItem.setBackground(getResources().getDrawable(R.drawable.tab_1_color_selector));
        secondItem.setBackground(getResources().getDrawable(R.drawable.tab_2_color_selector));
        thirdItem.setBackground(getResources().getDrawable(R.drawable.tab_3_color_selector));
        fourthItem.setBackground(getResources().getDrawable(R.drawable.tab_4_color_selector));
        fifthItem.setBackground(getResources().getDrawable(R.drawable.tab_5_color_selector));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position comes from the TabLayout rather than from tab. When leaving Profilo
        // (position not 3) with user data loaded, the switch goes to fp.updateUser with the target
        // position instead of changeTab; without loaded data it switches directly.
        int position = tabLayout.getSelectedTabPosition();
        BaseFragment selectedFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (selectedFragment instanceof FragmentProfilo && position != 3) {
            FragmentProfilo fp = (FragmentProfilo) selectedFragment;
            if (fp.mUserDetailResponse != null) {
                fp.clearFocus();
                fp.updateUser(true, false, position);
            } else {
                changeTab(position);
            }
        } else {
            changeTab(position);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void changeTab(int newTabPosition) {
        // The back stack is handled through cleanFragmentStack before the replace, and the same
        // fragmentList instance for that index is reused each time.
        cleanFragmentStack();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragmentList.get(newTabPosition)).commit();
    }

    @Override
    public void onBackStackChanged() {
        // The up arrow is shown only while at least one entry is on the back stack: a count of 1
        // shows it and a count of 0 hides it.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            //noinspection ConstantConditions
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } else {
            //noinspection ConstantConditions
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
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

    @Override
    public void setTitle(String title) {
        // Title and logo are mutually exclusive: setTitle hides the logo, and showLogo hides the
        // title.
        imageViewToolbarLogo.setVisibility(View.GONE);
        textViewTitle.setVisibility(View.VISIBLE);
        textViewTitle.setText(title);
    }

    @Override
    public void showLogo() {
        imageViewToolbarLogo.setVisibility(View.VISIBLE);
        textViewTitle.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops pending request callbacks from reaching a destroyed
        // activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
