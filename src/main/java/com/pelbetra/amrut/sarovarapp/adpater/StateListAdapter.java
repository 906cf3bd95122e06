/*
 * Binds state rows into a RecyclerView using the same raw_states layout and DataResultModel items
 * as the district list. Here the name label shows getState, and the two counts show getSarovar and
 * getPhystart. A row whose state is missing or "-" is collapsed through its llStateView. The
 * nested MyViewHolder keeps the four row views found when each row is inflated.
 */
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

public final class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.MyViewHolder> {
    /**
     * Kept as the caller's own list; getItemCount reads its size directly.
     */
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
        // The stored context is replaced with the row view's context each time a row is created.
        this.context = itemView.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Looks the item up by holder.getAdapterPosition instead of the position parameter.
        DistrictWiseDataWebserviceResponseModel.DataResultModel dataResultModel = this.dataList.get(holder.getAdapterPosition());

        try {
            // null, an empty string and "-" each hide the row; a state such as "Kerala" shows it.
            // The length() == 0 test and the equals("") test match the same input.
            if (dataResultModel.getState() == null || dataResultModel.getState().length() == 0 || dataResultModel.getState().equals("-") || dataResultModel.getState().equals("")) {
                holder.getLlStateView().setVisibility(View.GONE);
            } else {
                // Setting VISIBLE explicitly undoes a GONE left on a holder by an earlier bind.
                holder.getLlStateView().setVisibility(View.VISIBLE);
            }

            // The name and counts are written even for a row that was just hidden.
            holder.getTxt_state_name().setText(dataResultModel.getState());
            holder.getTxt_count_identified_sites().setText(dataResultModel.getSarovar());
            holder.getTxt_count_total_work().setText(dataResultModel.getPhystart());
        } catch (Exception e) { }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a distinct view type, so holders are never shared
        // between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Finds the label and container views once per row so that binding only sets text and
     * visibility.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView txt_count_identified_sites;
        private final TextView txt_count_total_work;
        private final TextView txt_state_name;
        private final LinearLayout llStateView;

        public MyViewHolder(View view) {
            super(view);
            this.txt_count_identified_sites = view.findViewById(R.id.txt_count_identified_sites);
            this.txt_count_total_work = view.findViewById(R.id.txt_count_total_work);
            this.txt_state_name = view.findViewById(R.id.txt_state_name);
            this.llStateView = view.findViewById(R.id.llStateView);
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
