package com.pelbetra.amrut.sarovarapp.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.amrut.sarovarapp.R;
import com.pelbetra.amrut.sarovarapp.model.DistrictWiseDataWebserviceResponseModel;

import java.util.ArrayList;

/**
 * Binds each DataResultModel to a raw_states row showing the state with its sarovar and phystart
 * values. A row with no usable state is collapsed.
 */
public final class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.MyViewHolder> {
    private final ArrayList<DistrictWiseDataWebserviceResponseModel.DataResultModel> dataList;
    private Context context;

    public StateListAdapter(ArrayList<DistrictWiseDataWebserviceResponseModel.DataResultModel> dataList, Context context) {
        super();
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_states,
                parent, false);
        Context itemContext = itemView.getContext();
        // Replaced with the inflated item's context each time a holder is created.
        this.context = itemContext;
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Object item = this.dataList.get(holder.getAdapterPosition());
        DistrictWiseDataWebserviceResponseModel.DataResultModel colonyNameModel = (DistrictWiseDataWebserviceResponseModel.DataResultModel) item;

        // Any exception during binding is ignored. The holder then keeps whatever it last showed.
        try {
            // A null, empty or "-" state hides the whole row (GONE, so it takes no space). The
            // texts are still set below.
            if (colonyNameModel.getState() == null || colonyNameModel.getState().length() == 0 || colonyNameModel.getState().equals("-") || colonyNameModel.getState().equals("")) {
                holder.getLlStateView().setVisibility(View.GONE);
            } else {
                holder.getLlStateView().setVisibility(View.VISIBLE);
            }

            holder.getTxt_state_name().setText(colonyNameModel.getState());
            holder.getTxt_count_identified_sites().setText(colonyNameModel.getSarovar());
            holder.getTxt_count_total_work().setText(colonyNameModel.getPhystart());
        } catch (Exception e) { }

    }

    /**
     * Each position is its own view type, so holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Looks up the four raw_states views once per holder.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView txt_count_identified_sites;
        private final TextView txt_count_total_work;
        private final TextView txt_state_name;
        private final LinearLayout llStateView;

        public MyViewHolder(View view) {
            super(view);
            View child = view.findViewById(R.id.txt_count_identified_sites);
            this.txt_count_identified_sites = (TextView) child;
            child = view.findViewById(R.id.txt_count_total_work);
            this.txt_count_total_work = (TextView) child;
            child = view.findViewById(R.id.txt_state_name);
            this.txt_state_name = (TextView) child;
            child = view.findViewById(R.id.llStateView);
            this.llStateView = (LinearLayout) child;
        }

        public final TextView getTxt_count_identified_sites() {
            return this.txt_count_identified_sites;
        }

        public final TextView getTxt_count_total_work() {
            return this.txt_count_total_work;
        }

        public final TextView getTxt_state_name() {
            return this.txt_state_name;
        }

        public final LinearLayout getLlStateView() {
            return this.llStateView;
        }
    }
}
