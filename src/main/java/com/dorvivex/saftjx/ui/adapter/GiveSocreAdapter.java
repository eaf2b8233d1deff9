/*
 * Shows one row per volunteer, with a checkbox and an editable score field. Checkbox state is kept
 * per position in a map. Score edits go straight back into each bean's remarks through a
 * TextWatcher. Each bind first removes the watcher left from the row's previous item, sets the
 * text, then adds a new watcher for the current position, so loading text never writes into a
 * bean. A second map marks every position that has been bound. Row clicks reach a listener that
 * must be set before rows are created.
 */
package com.dorvivex.saftjx.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.bean.VserhourBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiveSocreAdapter extends RecyclerView.Adapter<GiveSocreAdapter.CheckViewHolder>{
    private Context mContext;
    private List<VserhourBean> list;
    public RecyclerViewOnItemClickListener onItemClickListener;
    /**
     * Maps holds the checkbox state for each position, and AllMaps marks each position that has
     * been bound. Both maps are keyed by adapter position, not by item.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    private HashMap<Integer, Boolean> AllMaps = new HashMap<>();
    /**
     * This adapter-level field is overwritten by each new holder, so it points at the view in the
     * most recently created row.
     */
    CircleImageView mSampleListItemImg;

    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.default_head)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public GiveSocreAdapter(Context mContext, List<VserhourBean> list) {
        super();
        this.mContext = mContext;
        this.list = list;
        // Every initial position starts unchecked, so setSelectItem works for positions that
        // existed at construction.
        initMap();
    }
    private void initMap() {
        for (int i = 0; i < list.size(); i++) {
            Maps.put(i, false);
        }
    }

    public Map<Integer, Boolean> getMap() {
        return Maps;
    }

    public Map<Integer, Boolean> getAllMap() {
        return AllMaps;
    }

    public void setSelectItem(int position) {
        // The value is unboxed, so the position must already have an entry, either from initMap or
        // from an earlier bind. Example: false at position 2 becomes true, then row 2 is rebound.
        if (Maps.get(position)) {
            Maps.put(position, false);
        } else {
            Maps.put(position, true);
        }
        notifyItemChanged(position);
    }

    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckViewHolder holder = new CheckViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.activity_give_socre_adapter, parent, false), onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CheckViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getVname());
        holder.tvPhone.setText(list.get(position).getVmobile());

        // A recycled holder still carries the watcher of its previous item
        if (holder.scoreWatcher != null) {
            holder.eScore.removeTextChangedListener(holder.scoreWatcher);
        }
        String makScore = list.get(position).getVhremarks();
        // "-1" means no score has been given yet
        if("-1".equals(makScore) ){
            // A bean whose remarks are "-1" shows 0, but it keeps "-1" until the user edits the
            // field, because the new watcher is added only after this.
            holder.eScore.setText( 0+"");
        }else{
            holder.eScore.setText( makScore);
        }

        // The listener is replaced before setChecked, so the state being applied is written to
        // this position and not to the row's earlier one.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Maps.put(position, isChecked);
            }
        });
        // Positions added after construction have no entry yet, and they default to unchecked
        // here.
        if (Maps.get(position) == null) {
            Maps.put(position, false);
        }
        holder.mCheckBox.setChecked(Maps.get(position));
        AllMaps.put(position, true);

        // The watcher captures the position at bind time, so edits go to the bean the row is
        // showing now.
        holder.scoreWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                list.get(position).setVhremarks(s.toString());
            }
        };
        holder.eScore.addTextChangedListener(holder.scoreWatcher);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows here.
        return list == null ? 0 : list.size();
    }

    class CheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox mCheckBox;
        private TextView tvName;
        private TextView tvPhone;
        private EditText eScore;
        private TextWatcher scoreWatcher;
        private RecyclerViewOnItemClickListener mListener;

        public CheckViewHolder(View itemView, RecyclerViewOnItemClickListener listener) {
            super(itemView);
            // The listener is copied when the holder is created, so a later setItemClickListener
            // reaches only rows created after it.
            this.mListener = listener;
            itemView.setOnClickListener(this);

            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            tvName = (TextView) itemView.findViewById(R.id.name);
            eScore = (EditText) itemView.findViewById(R.id.mEditScore);
            tvPhone = (TextView) itemView.findViewById(R.id.telephone);
            mSampleListItemImg = (CircleImageView) itemView.findViewById(2131296713);

        }

        @Override
        public void onClick(View view) {

            if (mListener != null) {
                // getPosition gives the row's current position when it is clicked.
                mListener.onItemClickListener(view, getPosition());
            }
        }
    }

    public void setItemClickListener(RecyclerViewOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
