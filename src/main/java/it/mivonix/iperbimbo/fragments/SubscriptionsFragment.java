/*
 * Ties RxJava subscriptions to fragment lifecycle events, so each one ends when the chosen event
 * arrives. subscribeUntilEvent files a Disposable under a FragmentEvent, and each lifecycle
 * override clears the group held for its own event. Events that build the fragment up (attach,
 * create, view created, start, resume) clear after calling super. Events that tear it down (pause,
 * stop, destroy view, destroy, detach) clear before calling super, so subscriptions end before the
 * framework tears the fragment down. Subclasses that override a callback must call super to keep
 * this behaviour.
 */
package it.mivonix.iperbimbo.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment che consente di gestire le {@link Disposable}
 */
public class SubscriptionsFragment extends Fragment {
    /**
     * One CompositeDisposable per event, created on first use. It is cleared rather than replaced,
     * so the same container keeps taking new subscriptions on later passes through the lifecycle.
     */
    private final Map<FragmentEvent, CompositeDisposable> subscriptions = new HashMap<>();


    /**
     * Consente di sottoscrive una {@link Disposable}
     *
     * @param event lifecycle di unsubscribe;
     * @param disposable {@link Disposable} da sottoscrivere;
     */
    public final void subscribeUntilEvent(FragmentEvent event, Disposable disposable) {
        // The first subscription for an event creates its group; later ones for the same event
        // join that group.
        if(!subscriptions.containsKey(event)){
            subscriptions.put(event, new CompositeDisposable());
        }

        subscriptions.get(event).add(disposable);
    }



    /**
     * It notifies the subscription associated with this event
     * to unsubscribe.
     * */
    private void unsubscribeForEvent(FragmentEvent event){
        if(subscriptions.containsKey(event)){
            // clear() disposes every member but leaves the composite usable. An event with nothing
            // registered is skipped.
            subscriptions.get(event).clear();
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        unsubscribeForEvent(FragmentEvent.ATTACH);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unsubscribeForEvent(FragmentEvent.CREATE);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unsubscribeForEvent(FragmentEvent.CREATE_VIEW);
    }


    @Override
    public void onStart() {
        super.onStart();
        unsubscribeForEvent(FragmentEvent.START);
    }


    @Override
    public void onResume() {
        super.onResume();
        unsubscribeForEvent(FragmentEvent.RESUME);
    }




    @Override
    public void onPause() {
        // Clearing before super ends work that could still touch the fragment while it pauses; the
        // other teardown callbacks follow the same order.
        unsubscribeForEvent(FragmentEvent.PAUSE);
        super.onPause();
    }


    @Override
    public void onStop() {
        unsubscribeForEvent(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        unsubscribeForEvent(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        unsubscribeForEvent(FragmentEvent.DESTROY);
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        unsubscribeForEvent(FragmentEvent.DETACH);
        super.onDetach();
    }
}
