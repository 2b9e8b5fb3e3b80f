/*
 * Compound view that shows an enterprise's name in a header and its details in labelled rows
 * inside a collapsible section. Every constructor inflates the layout into this view and caches
 * the rows. setData fills the rows from an Enterprise. Header clicks flip the expanded flag,
 * showing or hiding the detail layout and swapping the arrow image. The flag starts false, so the
 * first click makes the details visible whatever visibility the layout file gave them.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.EnterpriseInfo.Enterprise;
import com.valnorel.app.common.Utility;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeFour;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeThree;

public class CustomerDetailTop extends LinearLayout implements View.OnClickListener {
    /**
     * Kept so setData can load the localized row labels.
     */
    private Context context;
    private View contentView;
    private RelativeLayout headerLayout;
    private TextView nameText;
    private ProjectDetailTypeThree shortNameRow;
    private ProjectDetailTypeThree locationRow;
    private ProjectDetailTypeThree addressRow;
    private ProjectDetailTypeThree postCodeRow;
    private ProjectDetailTypeThree faxRow;
    private ProjectDetailTypeThree codeRow;
    private ProjectDetailTypeThree blankRow;
    private ProjectDetailTypeThree websiteRow;
    private ProjectDetailTypeFour summaryRow;
    private LinearLayout detailLayout;
    private ImageView arrowView;
    /**
     * Records only what onClick last set; it is never read back from detailLayout's actual
     * visibility.
     */
    private boolean expanded = false;
    /**
     * Last value passed to setData, possibly null.
     */
    private Enterprise enterprise;

    public CustomerDetailTop(Context context) {
        super(context);
        initViews(context);
    }

    public CustomerDetailTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomerDetailTop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Shared by all three constructors. Inflating with this view as root attaches the layout's
     * children to this LinearLayout and returns it, so contentView is this view and the lookups
     * search its children.
     */
    private void initViews(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.customer_detail_top_layout, this);
        nameText = (TextView) contentView.findViewById(R.id.customer_top_name_text);
        shortNameRow = (ProjectDetailTypeThree) contentView.findViewById(R.id.customer_short_name_row);
        locationRow = (ProjectDetailTypeThree) contentView.findViewById(R.id.customer_location_row);
        addressRow = (ProjectDetailTypeThree) contentView.findViewById(R.id.customer_address_row);
        postCodeRow = (ProjectDetailTypeThree) contentView.findViewById(R.id.customer_postcode_row);
        faxRow = (ProjectDetailTypeThree) contentView.findViewById(R.id.customer_fax_row);
        codeRow = (ProjectDetailTypeThree) contentView.findViewById(R.id.customer_code_row);
        blankRow = (ProjectDetailTypeThree) contentView.findViewById(R.id.customer_blank_row);
        websiteRow = (ProjectDetailTypeThree) contentView.findViewById(R.id.customer_website_row);
        summaryRow = (ProjectDetailTypeFour) contentView.findViewById(R.id.customer_summary_row);
        detailLayout = (LinearLayout) contentView.findViewById(R.id.customer_detail_layout);
        arrowView =(ImageView) contentView.findViewById(R.id.customer_top_arrow);
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.customer_top_header_layout);
        // The header is the click target that drives onClick and the expand or collapse toggle.
        headerLayout.setOnClickListener(this);
    }

    /**
     * A null enterprise is stored, but the name and rows keep the text from the previous call.
     */
    public void setData(Enterprise enterprise) {
        this.enterprise = enterprise;
        if (this.enterprise != null) {
            nameText.setText(this.enterprise.getName());
            // Each row gets a localized label and the raw field value; the location is passed
            // through Utility.transtateLocation before display.
            shortNameRow.setData(context.getString(R.string.common_short_name), this.enterprise.getShort_name());
            locationRow.setData(context.getString(R.string.common_location), Utility.transtateLocation(this.enterprise.getLocation()));
            addressRow.setData(context.getString(R.string.common_address), this.enterprise.getAddress());
            postCodeRow.setData(context.getString(R.string.common_post_code), this.enterprise.getPost_code());
            faxRow.setData(context.getString(R.string.common_fax_number), this.enterprise.getFax_number());
            codeRow.setData(context.getString(R.string.common_register_code), this.enterprise.getCode_number());
            // This row shows its label with an empty value.
            blankRow.setData(context.getString(R.string.common_blank), "");
            websiteRow.setData(context.getString(R.string.common_website), this.enterprise.getWebsite());
            summaryRow.setData(context.getString(R.string.common_summary), this.enterprise.getSummary());
        }
    }

    @Override
    public void onClick(View view) {
        // Toggles between two states: collapsing hides the details with GONE and points the arrow
        // down, and expanding shows them and points it up.
        if(expanded){
            expanded = false;
            detailLayout.setVisibility(GONE);
            arrowView.setImageResource(R.drawable.arrow_point_down);
        }else{
            expanded = true;
            detailLayout.setVisibility(VISIBLE);
            arrowView.setImageResource(R.drawable.arrow_point_up);
        }
    }
}
