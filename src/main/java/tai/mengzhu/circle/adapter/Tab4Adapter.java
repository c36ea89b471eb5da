/*
 * RecyclerView adapter for saved WiFi records: each row of item_tab4 shows one record's name and
 * password.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nnpgigo.jnnggln.iigodh.R;

import tai.mengzhu.circle.entity.PasswordInfo;

public class Tab4Adapter extends BaseQuickAdapter<PasswordInfo, BaseViewHolder> {

    public Tab4Adapter() {
        super(R.layout.item_tab4);
    }

    @Override
    protected void convert(BaseViewHolder holder, PasswordInfo item) {
        // Rows are recycled, so both texts are set on every bind.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_psw, item.getPsw());
    }
}
