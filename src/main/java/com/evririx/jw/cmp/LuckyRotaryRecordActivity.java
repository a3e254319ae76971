/*
 * Shows a user's prize records in a RecyclerView. The phone number comes from the launching
 * intent, and a CopPrizeDao query by that phone delivers its results to LoadRecordsCallback.
 * Tapping a record either opens LuckyRotaryKefuActivity for the cash prize name or opens that
 * record's link. initAdapter depends on the recyclerView and emptyView prepared in initViews, and
 * on the repository and phone from initData.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evririx.jw.cmp.adapter.PrizeRecordAdapter;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.rotary.CopPrize;
import com.evririx.jw.core.dao.CopPrizeDao;
import com.evririx.jw.core.util.AppUtils;

import java.util.List;

public class LuckyRotaryRecordActivity extends BaseActivity implements OnItemChildClickListener {
    ImageView mBack;
    LinearLayout mainLayout;
    RelativeLayout listLayout;
    RecyclerView mRecyclerView;
    PrizeRecordAdapter adapter;
    /**
     * The same list is given to the adapter and indexed by position in onItemChildClick, so both
     * must refer to one list for taps to match rows.
     */
    List<CopPrize> prizes;
    private View emptyView;
    private String phone;

    private CopPrizeDao recordRepo;

    /**
     * Runs the repository query for phone and hands this activity to LoadRecordsCallback. It needs
     * initData to have created recordRepo first.
     */
    private void loadRecords() {
        recordRepo.findEarliestRedPacket(phone, new LoadRecordsCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_rotary_record;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new PrizeRecordAdapter(R.layout.prize_record_list_item, prizes);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // The alpha fade plays only the first time each row appears, not on every rebind while
        // scrolling.
        adapter.setAnimationFirstOnly(true);
        adapter.setOnItemChildClickListener(this);
        // emptyView is created in initViews, so it is null here unless initViews ran before this
        // method.
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
        loadRecords();
    }

    @Override
    protected void initData() {
        super.initData();
        recordRepo = new CopPrizeDao();
        if (getIntent() != null) {
            // phone stays null when the intent has no "phone" extra, and the query then runs with
            // null.
            phone = getIntent().getStringExtra("phone");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        int pad = titleHeight / 8;
        int im = (3 * titleHeight) / 5;
        RelativeLayout.LayoutParams ivLp = new RelativeLayout.LayoutParams(im, im);
        ivLp.addRule(RelativeLayout.CENTER_VERTICAL);
        ivLp.setMargins(pad, pad, pad, pad);
        mBack.setLayoutParams(ivLp);
        mBack.setPadding(pad, pad, pad, pad);
        // The panel is 80% of the screen width and starts a seventh of the way down. For example,
        // 1080 by 1920 gives width 864 and top margin 274.
        RelativeLayout.LayoutParams rla = new RelativeLayout.LayoutParams((int) (0.8 * screenWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
        rla.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rla.setMargins(0, screenHeight / 7, 0, 0);
        mainLayout.setLayoutParams(rla);

        // The list area is half the screen height.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2);
        listLayout.setLayoutParams(llp);


        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);
        emptyView = createEmptyView(mRecyclerView);
        setEmptyContent(0, 11, "没有中奖记录");
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.rotary_record_back) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty or null list ignores the tap. position is used directly as the index into
        // prizes.
        if (prizes != null && prizes.size() > 0) {
            CopPrize item = prizes.get(position);
            if (item != null) {
                String prizeName = item.getSname();
                // A prize whose name equals this literal opens the cash prize screen. Any other
                // prize opens its curl link, and a null or empty link does nothing.
                if (prizeName.equals("现金红包")) {
                    Intent intent = new Intent(getApplicationContext(), LuckyRotaryKefuActivity.class);
                    startActivity(intent);
                } else {
                    String curl = item.getCurl();
                    if (!TextUtils.isEmpty(curl)) {
                        AppUtils.openLink(getApplicationContext(), curl);
                    }
                }
            }
        }
    }
}
