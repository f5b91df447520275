/*
 * Adapts a list of category entries into rows with a name and a Glide-loaded image, sized through
 * HARRY_Help. A tap on a row is passed back to the hosting activity's ItemClick with that row's
 * position, so the adapter itself decides nothing about what happens next.
 */
package harry.bjg.gpsroutefinder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import harry.bjg.gpsroutefinder.HARRY_CategoryActivity;
import harry.bjg.gpsroutefinder.HARRY_Help;
import harry.bjg.gpsroutefinder.R;
import harry.bjg.gpsroutefinder.model.HARRY_MyList;

import java.util.ArrayList;

/** RecyclerView adapter for the category list.
 * */
public class HARRY_MyList_Adapter extends RecyclerView.Adapter<HARRY_MyList_Adapter.MyViewHolder> {

    /**
     * The hub activity; the static ViewHolder takes its typeface context from its own view.
     */
    Context mContext;
    /**
     * Read by index on each bind; nothing in this adapter adds to or changes it.
     */
    ArrayList<HARRY_MyList> list;

    // 生成函數
    public HARRY_MyList_Adapter(Context mContext, ArrayList<HARRY_MyList> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Inflates with the parent's context and attachToRoot false, so RecyclerView adds the row to
     * the parent itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将布局文件转换为视图对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.harry_mylist_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 获取当前位置的项
        HARRY_MyList item = list.get(position);

        // 设置文本和图像
        holder.txt.setText(item.getName());
        Glide.with(mContext).load(item.getImage()).into(holder.img);

        // 设置列表项的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // The cast requires mContext to be a HARRY_CategoryActivity; any other context throws
            // ClassCastException on the first tap, not at construction.
            @Override
            public void onClick(View view) {
                ((HARRY_CategoryActivity) mContext).ItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // 返回列表中的项数
        return list.size();
    }

    // ViewHolder 类
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        // 声明视图元素
        public LinearLayout mainLay;
        public TextView txt;
        public ImageView img, next;

        // ViewHolder 构造函数
        public MyViewHolder(View itemView) {
            super(itemView);

            // 通过 findViewById 获取视图元素
            mainLay = itemView.findViewById(R.id.mainLay);
            txt = itemView.findViewById(R.id.txt);
            img = itemView.findViewById(R.id.img);
            next = itemView.findViewById(R.id.next);

            // 设置视图元素尺寸
            HARRY_Help.setSize(mainLay, 1000, 180, false);
            HARRY_Help.setSize(img, 126, 126, false);
            HARRY_Help.setSize(next, 90, 90, false);

            // 设置文本字体
            txt.setTypeface(HARRY_Help.getTypeface(itemView.getContext(), "arial.ttf"));
        }
    }

}
