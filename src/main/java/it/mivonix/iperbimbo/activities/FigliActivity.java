/*
 * Edits the list of children received as JSON in the KEY_FIGLI extra and returns the edited list
 * as JSON under the same key with RESULT_OK. AdapterFigliDialog shows the children and reports
 * taps and deletions back here. Adding and editing inflate the same dialog, with a month picker
 * and a year picker covering the current year and the 17 before it. The picker and date-label
 * fields are reassigned each time a dialog opens, so updateDateText always reads the dialog most
 * recently opened. Birth dates are stored as the first day of the chosen month, and months in the
 * future are rejected.
 */
package it.mivonix.iperbimbo.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterFigliDialog;
import it.mivonix.iperbimbo.data.Figli;
import it.mivonix.iperbimbo.databinding.ActivityFigliBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class FigliActivity extends BaseActivity implements AdapterFigliDialog.FigliInteractionListener {
    private ActivityFigliBinding binding;
    /**
     * Intent extra key used for both the incoming and the returned JSON list.
     */
    public static final String KEY_FIGLI = "key_figli";

    RecyclerView recyclerView;
    TextView textViewAggiungiBambino;
    Button buttonConferma;
    Toolbar toolbar;
    /**
     * Null when the extra is missing, since Gson returns null for null JSON input; adding a child
     * creates the list in that case.
     */
    private List<Figli> mFigli;
    private AdapterFigliDialog mAdapter;
    private NumberPicker numberPickerMese;
    private NumberPicker numberPickerAnno;
    /**
     * Picker labels: twelve month names at indexes 0..11, and year strings that match anniAsInt
     * index by index.
     */
    String[] mesiValues, anni;
    Integer[] anniAsInt;
    private TextView textViewDataNascita;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFigliBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        recyclerView = binding.recyclerView;
        textViewAggiungiBambino = binding.textViewAggiungiBambino;
        buttonConferma = binding.buttonConferma;
        toolbar = binding.toolbar;

        textViewAggiungiBambino.setOnClickListener(v -> onAggiungiBambinoClicked());
        buttonConferma.setOnClickListener(v -> onConfermaClicked());


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        final String json = getIntent().getStringExtra(KEY_FIGLI);
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Figli>>() {
        }.getType();
        mFigli = gson.fromJson(json, listType);
        // Without a list (no extra, or "null") the adapter gets the one new children are added to.
        if (mFigli == null) mFigli = new ArrayList<>();
        mAdapter = new AdapterFigliDialog(this, mFigli, this);
        recyclerView.setAdapter(mAdapter);

        mesiValues = new String[]
                {
                        "Gennaio",
                        "Febbraio",
                        "Marzo",
                        "Aprile",
                        "Maggio",
                        "Giugno",
                        "Luglio",
                        "Agosto",
                        "Settembre",
                        "Ottobre",
                        "Novembre",
                        "Dicembre"
                };

        // Years count down from the current year Y: index 0 is Y and index 17 is Y-17, so picker
        // value i means year Y-i.
        final Integer annoCorrente = Integer.valueOf(new DateTime().toString(DateTimeFormat.forPattern("yyyy")));
        anni = new String[18];
        anniAsInt = new Integer[18];
        for (int i = 0; i < anniAsInt.length; i++) {
            anniAsInt[i] = annoCorrente - i;
            anni[i] = anniAsInt[i] + "";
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

    /**
     * Opens an empty add dialog that starts at the first month and the current year.
     */
    void onAggiungiBambinoClicked() {
        final View view = getLayoutInflater().inflate(R.layout.layout_dialog_aggiungi_figlio, null, false);
        final RadioButton radioButtonMale = view.findViewById(R.id.radioButtonMale);
        final RadioButton radioButtonFemale = view.findViewById(R.id.radioButtonFemale);
        textViewDataNascita = view.findViewById(R.id.textViewDataNascita);
        numberPickerMese = view.findViewById(R.id.numberPickerMese);
        numberPickerAnno = view.findViewById(R.id.numberPickerAnno);

        // Ranges match the arrays (12 months, 18 years); setDisplayedValues needs at least
        // max-min+1 labels.
        numberPickerMese.setMinValue(0);
        numberPickerMese.setMaxValue(11);
        numberPickerMese.setDisplayedValues(mesiValues);

        numberPickerAnno.setMinValue(0);
        numberPickerAnno.setMaxValue(17);
        numberPickerAnno.setDisplayedValues(anni);

        numberPickerMese.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDateText();
            }
        });

        numberPickerAnno.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDateText();
            }
        });

        // Sets the label to match the pickers' starting value 0, before any change event fires.
        String mese = mesiValues[0];
        String anno = anni[0];

        textViewDataNascita.setText(mese + " " + anno);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setNegativeButton("Annulla", null);
        builder.setPositiveButton("Conferma", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int meseSelezionato = numberPickerMese.getValue();
                int annoSelezionato = numberPickerAnno.getValue();
                // The picker value is an index into anni, so it is turned back into the actual
                // year.
                Integer annoInt = Integer.valueOf(anni[annoSelezionato]);
                boolean isMaschio = radioButtonMale.isChecked();
                Figli figlio = new Figli();
                figlio.setFlgSesso(isMaschio ? "M" : "F");


                // Setting the day to 1 first means the stored date is always the first of the
                // month. E.g. month index 1 and year Y give Y-02-01, carrying the current time of
                // day.
                DateTime nuovaData = (new DateTime().withDayOfMonth(1)).withMonthOfYear(meseSelezionato + 1).withYear(annoInt);
                // Only months later than the current one in the current year can be in the future.
                // The current month passes because its first day is not after now. A rejected
                // child is not added.
                if (nuovaData.isAfterNow()) {
                    showDialog("Inserisci per favore una data che non sia oltre il giorno corrente");
                } else {
                    String dateOfBirth = nuovaData.toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
                    figlio.setDatNascita(dateOfBirth);
                    if (mFigli == null) {
                        mFigli = new ArrayList<>();
                    }
                    mFigli.add(figlio);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        builder.create().show();

    }

    /**
     * Returns the list as JSON, including deletions and in-place edits; nothing is sent to a
     * server here.
     */
    void onConfermaClicked() {
        Gson gson = new Gson();
        String json = gson.toJson(mFigli);
        Intent intent = new Intent();
        intent.putExtra(KEY_FIGLI, json);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shared by the listeners of both dialogs. It reads the pickers and label of the dialog opened
     * last.
     */
    private void updateDateText() {
        int meseSelezionato = numberPickerMese.getValue();
        int annoSelezionato = numberPickerAnno.getValue();
        String mese = mesiValues[meseSelezionato];
        String anno = anni[annoSelezionato];
        textViewDataNascita.setText(mese + " " + anno);
    }

    @Override
    public void onFiglioDeleted(Figli figlio) {
        // Removes the first element equal to the tapped one, then redraws the whole list.
        mFigli.remove(figlio);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFiglioSelected(Figli figlio) {
        final View view = getLayoutInflater().inflate(R.layout.layout_dialog_aggiungi_figlio, null, false);
        final RadioButton radioButtonMale = view.findViewById(R.id.radioButtonMale);
        final RadioButton radioButtonFemale = view.findViewById(R.id.radioButtonFemale);
        textViewDataNascita = view.findViewById(R.id.textViewDataNascita);
        numberPickerMese = view.findViewById(R.id.numberPickerMese);
        numberPickerAnno = view.findViewById(R.id.numberPickerAnno);

        // Case-insensitive match on "m". Any other value, "F" included, checks the female button.
        if (figlio.getFlgSesso().toLowerCase().equals("M".toLowerCase())) {
            radioButtonMale.setChecked(true);
        } else {
            radioButtonFemale.setChecked(true);
        }

        numberPickerMese.setMinValue(0);
        numberPickerMese.setMaxValue(11);
        numberPickerMese.setDisplayedValues(mesiValues);

        numberPickerAnno.setMinValue(0);
        numberPickerAnno.setMaxValue(17);
        numberPickerAnno.setDisplayedValues(anni);

        numberPickerMese.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDateText();
            }
        });

        numberPickerAnno.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDateText();
            }
        });

        // Parses the stored date string, then shifts the month to the picker's 0-based index, e.g.
        // month 3 becomes index 2.
        final DateTime dn = new DateTime(figlio.getDatNascita());
        int meseFiglio = dn.getMonthOfYear() - 1;
        numberPickerMese.setValue(meseFiglio);

        int annoFiglio = dn.getYear();
        int index = 0;
        int selectedIndex = 0;
        // Finds the picker index of the child's birth year. A year outside the 18-year window
        // leaves index 0, the current year.
        for (Integer annoIterato : anniAsInt) {
            if (annoIterato == annoFiglio) {
                selectedIndex = index;
            }
            index++;
        }

        numberPickerAnno.setValue(selectedIndex);

        String mese = mesiValues[meseFiglio];
        String anno = anni[selectedIndex];

        textViewDataNascita.setText(mese + " " + anno);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setNegativeButton("Annulla", null);
        builder.setPositiveButton("Conferma", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int meseSelezionato = numberPickerMese.getValue();
                int annoSelezionato = numberPickerAnno.getValue();
                Integer annoInt = Integer.valueOf(anni[annoSelezionato]);
                boolean isMaschio = radioButtonMale.isChecked();
                // The sex is written before the date check, so it is kept even when the date is
                // rejected and the list is not redrawn.
                figlio.setFlgSesso(isMaschio ? "M" : "F");


                DateTime nuovaData = (new DateTime().withDayOfMonth(1)).withMonthOfYear(meseSelezionato + 1).withYear(annoInt);
                if (nuovaData.isAfterNow()) {
                    showDialog("Inserisci per favore una data che non sia oltre il giorno corrente");
                } else {
                    String dateOfBirth = nuovaData.toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
                    figlio.setDatNascita(dateOfBirth);
                    // The edited object is already in the list, so a redraw is all that is needed.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        builder.create().show();

    }
}
