/*
 * Shows the details of one store: city, address, phone, email, distance, the opening hours for
 * each weekday and today's hours. newInstance turns the PuntoVendita into Gson JSON under the
 * "PUNTO" argument, and onCreate turns it back into mPuntoVendita. Every later callback reads that
 * field, so the fragment must be built through newInstance before onCreate runs. onCreateView
 * fills the views and wires the three icons to handlers that open a map, the dialer or an email
 * chooser, or show a dialog when the address or phone is null.
 */
package it.mivonix.iperbimbo.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.PuntoVendita;
import it.mivonix.iperbimbo.databinding.FragmentPuntoVenditaDetailBinding;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class FragmentPuntoVenditaDetail extends BaseFragment {

    private PuntoVendita mPuntoVendita;

    /**
     * View references copied from the data binding in onCreateView; they are null until that
     * method has run.
     */
    TextView textViewCitta;
    TextView textViewDistance;
    TextView textViewEmail;
    TextView textViewTelefono;
    TextView textViewOrariOggiHeader;
    TextView textViewOrariOggi;
    TextView textViewIndirizzo;

    LinearLayout layoutContainer;
    LinearLayout layoutEmail;


    ImageView imageViewDirections;
    ImageView imageViewPhone;
    ImageView imageViewMessage;

    private FragmentPuntoVenditaDetailBinding binding = null;

    /**
     * The store travels as a JSON String so the Bundle holds only a String; the key "PUNTO" must
     * match the one read in onCreate.
     */
    public static FragmentPuntoVenditaDetail newInstance(PuntoVendita puntoVendita){
        FragmentPuntoVenditaDetail fragment = new FragmentPuntoVenditaDetail();
        Gson gson = new Gson();
        String json = gson.toJson(puntoVendita,PuntoVendita.class);
        Bundle bundle = new Bundle();
        bundle.putString("PUNTO",json);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_punto_vendita_detail, container, false);
        textViewCitta = binding.textViewCitta;
        textViewDistance = binding.textViewDistance;
        textViewEmail = binding.textViewEmail;
        textViewIndirizzo = binding.textViewIndirizzo;
        textViewTelefono = binding.textViewTelefono;
        textViewOrariOggi = binding.textViewOrariOggi;
        textViewOrariOggiHeader = binding.textViewOrariOggiHeader;
        imageViewDirections = binding.imageViewDirections;
        imageViewMessage = binding.imageViewMessage;
        imageViewPhone = binding.imageViewPhone;
        layoutContainer = binding.layoutContainer;
        layoutEmail = binding.layoutEmail;


        textViewCitta.setText(mPuntoVendita.getCitta());
        textViewIndirizzo.setText(mPuntoVendita.getIndirizzo());
        textViewTelefono.setText(mPuntoVendita.getTel());

        imageViewDirections.setOnClickListener(v -> onDirectionsClicked());
        imageViewPhone.setOnClickListener(v -> onPhoneClicked());
        imageViewMessage.setOnClickListener(v -> onMessageClicked());

        //controllare se inviare una email
        if(mPuntoVendita.getEmailNegozio() != null && !mPuntoVendita.getEmailNegozio().isEmpty()) {
            layoutEmail.setVisibility(View.VISIBLE);
            textViewEmail.setText(mPuntoVendita.getEmailNegozio());
        }
        else {
            layoutEmail.setVisibility(View.GONE);
            // In this branch the email row is GONE, so this fallback text is set on a view that is
            // not shown.
            textViewEmail.setText("Non disponibile");
        }
        // When the distance is null, the text the layout gives textViewDistance is left in place.
        String dist = mPuntoVendita.getReadableDistanza();
        if(dist != null)
            textViewDistance.setText(dist);

        // The list order Monday to Sunday is what the loop index relies on for the labels: index 0
        // gets "Lunedi:" and index 3 gets "Giovedi:".
        List<String> week = new ArrayList<>();
        week.add(mPuntoVendita.getLu());
        week.add(mPuntoVendita.getMa());
        week.add(mPuntoVendita.getMe());
        week.add(mPuntoVendita.getGio());
        week.add(mPuntoVendita.getVe());
        week.add(mPuntoVendita.getSa());
        week.add(mPuntoVendita.getDo());

        for(int i = 0; i < week.size(); i++)
        {
            String day = "";
            String orario = week.get(i);
            if(i == 0)
                day = "Lunedi:";
            else if(i == 1)
                day = "Martedi:";
            else if(i == 2)
                day = "Mercoledi:";
            else if(i == 3)
                day = "Giovedi:";
            else if(i == 4)
                day = "Venerdi:";
            else if(i == 5)
                day = "Sabato:";
            else if(i == 6)
                day = "Domenica:";

            // With a null parent the row's own root layout params are not applied, so addView
            // gives it the container's default params; one row is added per day, seven in all.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_orario, null, false);
            TextView textViewGiorno = view.findViewById(R.id.textViewNomeGiorno);
            TextView textViewOrario = view.findViewById(R.id.textViewOrario);

            textViewOrario.setText(orario);
            textViewGiorno.setText(day);
            layoutContainer.addView(view);
        }

        // Any exception in this block is swallowed, which leaves the header and today's hours
        // showing their layout defaults.
        try {
            DateTime dateTime = new DateTime();
            // The month name comes from the device's default locale, so an Italian device prints
            // the month in Italian.
            String day = "Oggi "+dateTime.toString(DateTimeFormat.forPattern("dd MMMM yyyy"));
            // Joda's ISO day of week runs from 1 for Monday to 7 for Sunday, which matches the
            // getters below; a Wednesday gives 3 and selects getMe().
            int dayOfWeek = dateTime.getDayOfWeek();

            String title = "";
            if(dayOfWeek == 1)
            {
                title = mPuntoVendita.getLu();
            }
            else if(dayOfWeek == 2)
            {
                title = mPuntoVendita.getMa();
            }else if(dayOfWeek == 3)
            {
                title = mPuntoVendita.getMe();
            }
            else if(dayOfWeek == 4)
            {
                title = mPuntoVendita.getGio();
            }
            else if(dayOfWeek == 5)
            {
                title = mPuntoVendita.getVe();
            }
            else if(dayOfWeek == 6)
            {
                title = mPuntoVendita.getSa();
            }
            else if(dayOfWeek == 7)
            {
                title = mPuntoVendita.getDo();
            }

            textViewOrariOggiHeader.setText(day);
            textViewOrariOggi.setText(title);

        }catch (Exception e)
        {

        }


        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        // getArguments() is expected to hold the "PUNTO" string written by newInstance.
        mPuntoVendita = gson.fromJson(getArguments().getString("PUNTO"),PuntoVendita.class);
    }


    @Override
    public void onResume()
    {
        super.onResume();
        setToolbarTitle(mPuntoVendita.getCitta());
        try {
            // The tag is built from the city; a city of "Roma" gives "Negozio_Roma".
            String tag = "Negozio_"+mPuntoVendita.getCitta();
            setTag(tag);
        }catch (Exception e)
        {

        }

    }

    void onDirectionsClicked()
    {
        // Only the address decides whether the map opens; when the city is null the query is the
        // address alone.
        if(mPuntoVendita.getIndirizzo() != null)
        {
            String data = "";
            String address = mPuntoVendita.getIndirizzo();
            if(address != null)
                data = data + address;
            String citta = mPuntoVendita.getCitta();
            if(citta != null)
                data = data + ", "+citta;
            // With a "geo:0,0" centre the map searches the text in q; for example "Via Roma 1" and
            // "Milano" become "Via Roma 1, Milano". The text is URI-encoded so that spaces and
            // commas stay inside the query.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q="+Uri.encode(data));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Pinned to the Google Maps package, so the intent opens only that app and no chooser
            // is shown; without that app the tap does nothing.
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(mapIntent);
            }
        }
        else
        {
            showDialog("Indirizzo non disponibile");
        }

    }

    void onPhoneClicked()
    {
        if(mPuntoVendita.getTel() != null)
        {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+mPuntoVendita.getTel()));

            // The check skips the call when no app on the device can handle the intent, which
            // would otherwise throw ActivityNotFoundException.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        else
        {
            showDialog("Telefono non disponibile");
        }

    }

    void onMessageClicked()
    {
        // Uri.fromParts places the store's email address in the mailto URI as its scheme-specific
        // part, and the chooser lets the user pick which email app opens it.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto",mPuntoVendita.getEmailNegozio(), null));
        startActivity(Intent.createChooser(emailIntent, "Invia email"));
    }

}
