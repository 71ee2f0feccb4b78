/*
 * Renders a shareable invitation card from the fragment's arguments. onCreateView inflates the
 * card and keeps its views, and onViewCreated fills the avatar, cover, name, title and an app-name
 * line. It also asks ImageUtil.createQr for a QR image of the address, which arrives later through
 * handler. getPicFilePath saves the card as an image, so it belongs after the views exist and the
 * QR has loaded.
 */
package com.norrenia.lzcms.liveroom.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.img.ImageOptions;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.lzcms.liveroom.R;
import com.norrenia.lzcms.liveroom.util.ImageUtil;

public class InvitationFiveFragment extends Fragment {
    private static String ARG_PARAM1="param1";

    private RelativeLayout invitation_five_ll;
    private CircleImageView invitation_five_header;
    private TextView invitation_five_name;
    private ImageView invitation_five_img;
    private TextView invitation_five_title;
    private TextView invitation_five_time;
    private ImageView invitation_five_ewm;

    private String avatarUrl="";
    private String name="";
    private String cover_url="";
    private String title="";
    private String address;
    private long time;

    /**
     * The caller's bundle itself becomes the arguments. It should hold avatar_url, name,
     * cover_url, title, address and the long time, the keys onViewCreated reads.
     */
    public static InvitationFiveFragment newInstance(Bundle bundle){
        InvitationFiveFragment fragment=new InvitationFiveFragment();
        Bundle args=new Bundle();
        args=bundle;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_invitation_five,null);

        // The root layout is kept because getPicFilePath captures this view, and everything drawn
        // inside it, as the shared picture.
        invitation_five_ll = (RelativeLayout) view.findViewById(R.id.invitation_five_ll);
        invitation_five_header = ((CircleImageView)view.findViewById(R.id.invitation_five_header));
        invitation_five_name     = ((TextView)view.findViewById(R.id.invitation_five_name));
        invitation_five_img   = ((ImageView)view.findViewById(R.id.invitation_five_img));
        invitation_five_title  = ((TextView)view.findViewById(R.id.invitation_five_title));
        invitation_five_time = (TextView)view.findViewById(R.id.invitation_five_time);
        invitation_five_ewm  = ((ImageView)view.findViewById(R.id.invitation_five_ewm));
        return view;
    }

    /**
     * Returns the path ImageUtil reports for the saved bitmap of the card. Calling it before
     * onCreateView passes a null view.
     */
    public String getPicFilePath(){
        return ImageUtil.saveCustomViewBitmap(getActivity(),invitation_five_ll);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, the strings keep their empty defaults, address stays null and time
        // stays 0. A missing key makes getString return null, replacing the empty default.
        Bundle bundle=getArguments();
        if (bundle!=null){
            avatarUrl=bundle.getString("avatar_url");
            name=bundle.getString("name");
            cover_url=bundle.getString("cover_url");
            title=bundle.getString("title");
            address=bundle.getString("address");
            time=bundle.getLong("time");
        }

        invitation_five_name.setText(name);

        ImageManager.getImageLoader().loadImage(invitation_five_header,avatarUrl);

        ImageManager.getImageLoader().loadImage(invitation_five_img, cover_url, new ImageOptions.Builder()
                .setPlaceholderId(R.drawable.live_video_default_bg)
                .setErrorId(R.drawable.live_video_default_bg).build());

        invitation_five_title.setText(title);

        ImageUtil.createQr(address,getActivity(),handler);

        // A time of 0 means no date, so the line reads @ plus the app name. Otherwise a space and
        // the time formatted as yyyy.MM.dd are appended.
        if (time==0){
            invitation_five_time.setText("@"+ StringUtil.getAppName(getActivity()));
        }else {
            invitation_five_time.setText("@"+ StringUtil.getAppName(getActivity())+" "+StringUtil.getTimeString("yyyy.MM.dd",time));
        }
    }

    /**
     * Created by the no-argument constructor while the fragment is constructed, so it is bound to
     * that thread's Looper. Only what == 1 is handled, and its obj must be a String naming the QR
     * image to load; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1: {
                    ImageManager.getImageLoader().loadImage(invitation_five_ewm, (String)msg.obj, new ImageOptions.Builder()
                            .setPlaceholderId(R.drawable.live_video_default_bg)
                            .setErrorId(R.drawable.live_video_default_bg).build());
                    break;
                }
            }
        }
    };
}
