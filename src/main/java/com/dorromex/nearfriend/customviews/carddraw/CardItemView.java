/*
 * Shows one FriendEntity as a card: an avatar loaded with Glide, the name, the like count, a
 * gender and age badge, the constellation, a distance and last-login line, and a read-only star
 * rating. The shorter constructors chain to the three-argument one, which inflates item_card and
 * looks up every child view. fillData is then called to fill those views and keep the entity for
 * getFriendEntity. Each optional field hides its view when its value is null or empty.
 */
package com.dorromex.nearfriend.customviews.carddraw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.ratingbar.StarView;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.utils.BeanUtils;

/**
 * 卡片的填充View
 */
@SuppressLint("NewApi")
public class CardItemView extends LinearLayout{

    /**
     * Set only by the one- and two-argument constructors, after they chain. fillData passes it to
     * Glide.
     */
    private Context mContext = null;

    public ImageView imageView;

    private TextView userNameTv;
    private TextView imageNumTv, likeNumTv;
    FriendEntity friendEntity;
    TextView user_constellation;
    TextView user_gender;
    StarView starView;
    TextView card_other_description;

    public CardItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.item_card, this);
        imageView = (ImageView) findViewById(R.id.card_image_view);
        userNameTv = (TextView) findViewById(R.id.card_user_name);
        imageNumTv = (TextView) findViewById(R.id.card_pic_num);
        likeNumTv = (TextView) findViewById(R.id.card_like);
        user_constellation = (TextView) findViewById(R.id.user_constellation);
        user_gender = (TextView) findViewById(R.id.user_gender);
        starView = (StarView) findViewById(R.id.ratingbar);
        // Set once here. fillData later changes only the mark and the visibility.
        starView.setAllowAction(false);
        card_other_description = (TextView) findViewById(R.id.card_other_description);
    }

    public CardItemView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public CardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    /**
     * Returns null until fillData has been called.
     */
    public FriendEntity getFriendEntity(){
        return this.friendEntity;
    }

    /**
     * Every view is set in both branches, so a second call on the same view overwrites all state
     * from the earlier entity.
     */
    public void fillData(FriendEntity itemData) {
        friendEntity = itemData;

        Glide.with(mContext).load(BeanUtils.getInstance().getFriendAvatar(itemData)).into(imageView);
        userNameTv.setText(BeanUtils.getInstance().getFriendName(itemData));

        // Hidden when the count is null or "". Otherwise it is formatted through the
        // txt_exception_num string resource.
        if (itemData.getRed_count()==null||"".equals(itemData.getRed_count())){//点赞
            likeNumTv.setVisibility(View.GONE);
        }else{
            likeNumTv.setText(String.format(getContext().getString(R.string.txt_exception_num),itemData.getRed_count()));
            likeNumTv.setVisibility(View.VISIBLE);
        }
        // With no sex value, the badge shows only the age on the boy background. The icon is
        // cleared because an earlier fill may have set one. The badge is hidden when the age is
        // empty too.
        if (itemData.getUser_sex()==null||"".equals(itemData.getUser_sex())){//性别
            if (itemData.getAge()==null||"".equals(itemData.getAge())){
                user_gender.setVisibility(View.GONE);
            }else{
                user_gender.setCompoundDrawables(null,null,null,null);
                user_gender.setBackgroundResource(R.drawable.shape_rec_gender_boy);
                user_gender.setText(""+itemData.getAge());
                user_gender.setVisibility(View.VISIBLE);
            }
        }else{
            // "1" selects the boy icon and background, and any other non-empty value selects the
            // girl ones. setBounds is required because setCompoundDrawables draws the drawable at
            // its own bounds.
            if (itemData.getUser_sex().equals("1")){
                Drawable drawable= ContextCompat.getDrawable(getContext(), R.mipmap.boy);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                user_gender.setCompoundDrawables(drawable,null,null,null);
                user_gender.setBackgroundResource(R.drawable.shape_rec_gender_boy);
            }else{
                Drawable drawable= ContextCompat.getDrawable(getContext(), R.mipmap.girl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                user_gender.setCompoundDrawables(drawable,null,null,null);
                user_gender.setBackgroundResource(R.drawable.shape_rec_gender_girl);
            }
            user_gender.setVisibility(View.VISIBLE);
            user_gender.setText(""+itemData.getAge());
        }
        // The text is cleared as well as hidden, so no old constellation remains.
        if (itemData.getConstellation()==null||"".equals(itemData.getConstellation())){//星座
            user_constellation.setVisibility(View.GONE);
            user_constellation.setText("");
        }else{
            user_constellation.setVisibility(View.VISIBLE);
            user_constellation.setText(itemData.getConstellation());
        }

        if (itemData.getDistance()==null&&itemData.getLast_login_time()==null){//位置
            card_other_description.setVisibility(View.GONE);
        }else{
            card_other_description.setVisibility(View.VISIBLE);
            // Joins distance and last login time with a comma, so "1.2km" and "3h" give
            // "1.2km,3h". A null one is left out; the line is hidden only when both are null.
            card_other_description.setText(itemData.getDistance() == null ? itemData.getLast_login_time()
                    : itemData.getLast_login_time() == null ? itemData.getDistance()
                    : itemData.getDistance() + "," + itemData.getLast_login_time());
        }
        // Hidden first, so the stars show only when this entity has an impression value.
        starView.setVisibility(View.GONE);
        if (!(itemData.getUser_impress()==null||"".equals(itemData.getUser_impress()))){
            // The outer test already excludes null and "", so only "0" reaches the default here.
            // "0" gives 5 stars and "3.5" gives 3.5. A non-numeric value makes parseFloat throw
            // NumberFormatException.
            if (itemData.getUser_impress()==null||"".equals(itemData.getUser_impress())||"0".equals(itemData.getUser_impress())){
                starView.setStarMark(5);
            }else{
                starView.setStarMark(Float.parseFloat(itemData.getUser_impress()));
            }
            starView.setVisibility(View.VISIBLE);
        }

    }

}
