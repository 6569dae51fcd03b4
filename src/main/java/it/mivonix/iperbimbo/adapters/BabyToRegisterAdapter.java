/*
 * Edits a list of babies in place, with each row holding a sex radio group and a birth-date field.
 * Radio changes write "M" or "F" straight into the BabyToRegister at the holder's adapter
 * position, so the caller's list holds the edits. Taps on the date area pass the baby to
 * BabyBirthdateClickedListener, and the adapter itself never sets a date. A row shows "__/____"
 * until its baby has a date and the row is rebound.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.BabyToRegister;

import java.util.List;

public class BabyToRegisterAdapter extends RecyclerView.Adapter<BabyToRegisterAdapter.ViewHolder> {
    private Context mContext;
    private List<BabyToRegister> mBabies;
    private BabyBirthdateClickedListener mListener;

    public BabyToRegisterAdapter(Context context, List<BabyToRegister> babies, BabyBirthdateClickedListener listener) {
        this.mContext = context;
        this.mBabies = babies;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_bambino, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mBabies.get(position));
    }

    @Override
    public int getItemCount() {
        return mBabies == null ? 0 : mBabies.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
        RadioGroup radioGroupSex;
        RadioButton radioButtonMale;
        RadioButton radioButtonFemale;
        LinearLayout layoutDataNascita;
        TextView textViewDataNascita;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            radioGroupSex = itemView.findViewById(R.id.radioGroupSex);
            radioButtonMale = itemView.findViewById(R.id.radioButtonMale);
            radioButtonFemale = itemView.findViewById(R.id.radioButtonFemale);
            layoutDataNascita = itemView.findViewById(R.id.layoutDataNascita);
            textViewDataNascita = itemView.findViewById(R.id.textViewDataNascita);

            // Only the date layout takes clicks, not the whole row.
            layoutDataNascita.setOnClickListener(this);
            radioGroupSex.setOnCheckedChangeListener(this);
        }

        public void bind(BabyToRegister baby) {
            // The group listener is off while bind sets the buttons: unchecking a button reports
            // that button's id, which would give a baby with no gender the previous row's.
            radioGroupSex.setOnCheckedChangeListener(null);
            if (baby.getGender() == null || baby.getGender().isEmpty()) {
                radioButtonFemale.setChecked(false);
                radioButtonMale.setChecked(false);
            } else {
                // Any non-empty gender other than "M" shows as female, so both "F" and "X" check
                // the female button.
                if (baby.getGender().equals("M")) {
                    radioButtonFemale.setChecked(false);
                    radioButtonMale.setChecked(true);
                } else {
                    radioButtonFemale.setChecked(true);
                    radioButtonMale.setChecked(false);
                }
            }
            radioGroupSex.setOnCheckedChangeListener(this);

            // A null or empty date shows the fixed mask text.
            if (baby.getBirthDate() == null || baby.getBirthDate().isEmpty()) {
                textViewDataNascita.setText("__/____");
            } else {
                textViewDataNascita.setText(baby.getBirthDate());
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was given or while the holder has no adapter
            // position.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onBabyBirthdateClicked(mBabies.get(getAdapterPosition()));
            }
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // User choices land in the list element itself, so they survive scrolling and
            // rebinding. A checkedId matching neither button, such as -1 after the group is
            // cleared, leaves the gender unchanged.
            BabyToRegister baby = mBabies.get(getAdapterPosition());
            if (checkedId == R.id.radioButtonMale) {
                baby.setGender("M");
            } else if (checkedId == R.id.radioButtonFemale) {
                baby.setGender("F");
            }
        }
    }

    public interface BabyBirthdateClickedListener {
        void onBabyBirthdateClicked(BabyToRegister baby);
    }
}
