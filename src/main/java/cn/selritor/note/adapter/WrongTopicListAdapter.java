/*
 * Builds one row per subject string, each holding a nested RecyclerView driven by its own
 * WrongTopicAdapter. When a row binds, it creates a fresh inner adapter, wires the inner see
 * button to open the analysis screen, and requests that subject's wrong topics; the response
 * replaces the inner adapter's data. getData sends the request as POST_JSON to the app API base
 * and passes the parsed AssistWrongTopicBean to the given callback.
 */
package cn.selritor.note.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.AssistSearchAnalysisActivity2;
import cn.selritor.note.bean.AssistWrongTopicBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WrongTopicListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public WrongTopicListAdapter(List<String> dataList) {
        super(R.layout.list_wrong_topic, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new inner adapter is created on every bind, so a recycled row starts empty instead of
        // showing the previous subject's topics.
        WrongTopicAdapter adapter = new WrongTopicAdapter(new ArrayList<>());
        //点击列表
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.see:
                    // Passes the tapped position and a new list holding the inner adapter's
                    // current topics, so the analysis screen can start at the tapped topic within
                    // that subject.
                    AssistSearchAnalysisActivity2.startActivity(helper.itemView.getContext(), position, new ArrayList<AssistWrongTopicBean.DataBean>(adapter.getData()));
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
        // The inner adapter was created with an empty list just above, so this check holds on
        // every bind and each bind issues a request.
        if (adapter.getData().isEmpty()) {
            getData(item, new IResponseView<AssistWrongTopicBean>() {
                @Override
                public void onSuccess(AssistWrongTopicBean response) {
                    super.onSuccess(response);
                    // Replaces the inner list with the returned topics, which refreshes the nested
                    // view.
                    adapter.setNewData(response.getData());
                }
            });
        }
    }

    //获取错题列表
    public void getData(String subject, IResponseView<AssistWrongTopicBean> iResponse) {
        // The subject goes out as the "subject" JSON parameter, and the response is parsed into
        // AssistWrongTopicBean before onSuccess is called.
        new RequestParams()
                .setUrl(GlobalUrl.API_ASSIST_ERROR_BOOK_WRONG_TOPIC)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("subject", subject)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(AssistWrongTopicBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
