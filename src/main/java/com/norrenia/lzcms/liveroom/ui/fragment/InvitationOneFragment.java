/*
 * Renders a shareable invitation card from the fragment's arguments. onCreateView inflates the
 * card and holds its views, and onViewCreated fills the avatar, cover, name, title and an app-name
 * line. It also asks ImageUtil.createQr for a QR image of the address, which comes back later
 * through handler. getPicFilePath saves the card as an image, so call it once the views exist and
 * the QR has arrived.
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

public class InvitationOneFragment extends Fragment {
    private static String ARG_PARAM1="param1";

    private RelativeLayout invitation_one_ll;
    private CircleImageView invitation_one_header;
    private TextView invitation_one_name;
    private ImageView invitation_one_img;
    private TextView invitation_one_title;
    private TextView invitation_one_time;
    private ImageView invitation_one_ewm;

    private String avatarUrl="";
    private String name="";
    private String cover_url="";
    private String title="";
    private String address;
    private long time;

    /**
     * Uses the given bundle directly as the arguments. It is expected to contain avatar_url, name,
     * cover_url, title, address and the long time that onViewCreated reads.
     */
    public static InvitationOneFragment newInstance(Bundle bundle){
        InvitationOneFragment fragment=new InvitationOneFragment();
        Bundle args=new Bundle();
        args=bundle;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_invitation_one,null);

        // The root layout is held so getPicFilePath can render it, with its children, into the
        // shared image.
        invitation_one_ll = (RelativeLayout) view.findViewById(R.id.invitation_one_ll);
        invitation_one_header = ((CircleImageView)view.findViewById(R.id.invitation_one_header));
        invitation_one_name     = ((TextView)view.findViewById(R.id.invitation_one_name));
        invitation_one_img   = ((ImageView)view.findViewById(R.id.invitation_one_img));
        invitation_one_title  = ((TextView)view.findViewById(R.id.invitation_one_title));
        invitation_one_time = (TextView)view.findViewById(R.id.invitation_one_time);
        invitation_one_ewm  = ((ImageView)view.findViewById(R.id.invitation_one_ewm));
        return view;
    }

    /**
     * Returns the file path ImageUtil reports after saving the card's bitmap. Before onCreateView
     * runs, the layout field is still null.
     */
    public String getPicFilePath(){
        return ImageUtil.saveCustomViewBitmap(getActivity(),invitation_one_ll);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle=getArguments();
        // If there are no arguments, the strings stay empty, address stays null and time stays 0.
        // A key that is not present makes getString return null over the empty default.
        if (bundle!=null){
            avatarUrl=bundle.getString("avatar_url");
            name=bundle.getString("name");
            cover_url=bundle.getString("cover_url");
            title=bundle.getString("title");
            address=bundle.getString("address");
            time=bundle.getLong("time");
        }

        invitation_one_name.setText(name);

        ImageManager.getImageLoader().loadImage(invitation_one_header,avatarUrl);

        ImageManager.getImageLoader().loadImage(invitation_one_img, cover_url, new ImageOptions.Builder()
                .setPlaceholderId(R.drawable.live_video_default_bg)
                .setErrorId(R.drawable.live_video_default_bg).build());

        invitation_one_title.setText(title);

        ImageUtil.createQr(address,getActivity(),handler);

        // When time is 0 the line shows only @ and the app name. Otherwise a space and the time
        // formatted as yyyy.MM.dd follow.
        if (time==0){
            invitation_one_time.setText("@"+ StringUtil.getAppName(getActivity()));
        }else {
            invitation_one_time.setText("@"+ StringUtil.getAppName(getActivity())+" "+StringUtil.getTimeString("yyyy.MM.dd",time));
        }
    }

    /**
     * Created with the no-argument constructor as the fragment is built, so it handles messages on
     * that thread's Looper. It acts only on what == 1, whose obj must be the String of the QR
     * image; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1: {
                    ImageManager.getImageLoader().loadImage(invitation_one_ewm, (String)msg.obj, new ImageOptions.Builder()
                            .setPlaceholderId(R.drawable.live_video_default_bg)
                            .setErrorId(R.drawable.live_video_default_bg).build());
                    break;
                }
            }
        }
    };
}
