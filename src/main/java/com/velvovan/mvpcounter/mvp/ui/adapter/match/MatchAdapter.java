/*
 * Binds each MatchBean to a match list row. A row shows the title, up to four round player
 * avatars, a combined score line, labels and a time range chosen by status, and a status word. The
 * nested Utils class does the text work: it joins team totals with colons and collects avatar URLs
 * from waiting players, then team players. It also shortens the time range by dropping a shared
 * year prefix.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.match;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.utils.CalculateUtils;
import com.velvovan.mvpcounter.app.utils.LoadHeadUtils;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchParticipant;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛列表
 */
public class MatchAdapter extends BaseQuickAdapter<MatchBean, BaseViewHolder> {
  /**
   * The number of ids here sets the avatar cap, because convert passes this array's length as
   * maxSize.
   */
  private int[] headViewIds = {R.id.iv_head_01, R.id.iv_head_02, R.id.iv_head_03, R.id.iv_head_04};
  /**
   * 40dp is converted to pixels once and passed to LoadHeadUtils as the avatar size.
   */
  private int headSize = KbDensityUtil.dip2px(40);
  private RequestOptions mOptions = RequestOptions.bitmapTransform(new CircleCrop());

  public MatchAdapter(List<MatchBean> list) {
    super(R.layout.rv_item_match, list);
  }

  @Override
  protected void convert(BaseViewHolder holder, MatchBean bean) {
    holder.setText(R.id.tv_match_name, bean.getMatchName() + "比赛");
    //加载选手头像
    loadHeads(holder, Utils.getHeadUrls(bean, headViewIds.length));
    loadMatchScore(holder, bean);
    int status = bean.getStatus();
    // Completed matches get one pair of labels, and every other status gets the other pair.
    if (status == MatchStatusCode.COMPLETED) {
      holder.setText(R.id.tv_temp_02, "比赛时间：");
      holder.setText(R.id.tv_temp_03, "结束比分：");
    } else {
      holder.setText(R.id.tv_temp_02, "开始时间：");
      holder.setText(R.id.tv_temp_03, "当前比分：");
    }
    holder.setText(R.id.tv_match_start_time, Utils.getStartAndEndTime(bean));
    // getStatusCode has text only for NOT_STARTED and ONGOING; any other status, COMPLETED
    // included, yields null.
    holder.setText(R.id.tv_match_status, getStatusCode(status));
  }

  private void loadHeads(BaseViewHolder holder, List<String> headList) {
    boolean isHead;
    int size = headList.size();
    // Every slot is set on each bind, so a recycled row never keeps a stale avatar visible. Slots
    // past the list turn INVISIBLE but keep their space. For example, two URLs show slots 0 and 1
    // and hide slots 2 and 3.
    for (int i = 0; i < headViewIds.length; i++) {
      isHead = i < size;
      ImageView iv = holder.getView(headViewIds[i]);
      iv.setVisibility(isHead ? View.VISIBLE : View.INVISIBLE);
      if (isHead) {
        LoadHeadUtils.loadHead(getContext(), headList.get(i), iv, mOptions, headSize);
      }
    }
  }

  /**
   * 获取比赛列表各队伍的比分并在holder中显示
   */
  private void loadMatchScore(BaseViewHolder holder, MatchBean bean) {
    String score = Utils.getAllTotalScoreStr(bean.getTeamList());
    // An empty team list produces an empty string, which is replaced by a placeholder.
    holder.setText(R.id.tv_cur_score, TextUtils.isEmpty(score) ? "暂无比分" : score);
  }

  private String getStatusCode(int status) {
    String str = null;
    if (status == MatchStatusCode.NOT_STARTED) {
      str = "未开始";
    } else if (status == MatchStatusCode.ONGOING) {
      str = "进行中";
    }
    return str;
  }

  private static class Utils {
    private static final String SEPARATOR = ":";

    static String getAllTotalScoreStr(List<? extends MatchParticipant> list) {
      StringBuilder sb = new StringBuilder();
      // A separator is appended after every score and the last one is then trimmed. For example,
      // formatted totals 3 and 5 build "3:5:", which becomes "3:5".
      for (MatchParticipant e : list) {
        sb.append(CalculateUtils.getFormatValue(e.getTotalScore())).append(SEPARATOR);
      }
      return removeLastSeparator(sb).toString();
    }

    /**
     * 删除最后一个分隔符
     */
    private static StringBuilder removeLastSeparator(StringBuilder builder) {
      int length = builder.length();
      int lastIndex = builder.lastIndexOf(SEPARATOR);
      // Deletes only when the text ends with the separator, so an empty builder stays empty.
      if (length > 0 && lastIndex >= 0 && lastIndex == length - 1) {
        builder.deleteCharAt(lastIndex);
      }
      return builder;
    }

    /**
     * 获取选手头像
     */
    static List<String> getHeadUrls(MatchBean matchBean, int maxSize) {
      // Waiting players fill slots first, then each team's players in order. The size check runs
      // before each add, so collection stops at exactly maxSize. For example, with maxSize 4,
      // three waiting players and a team of two give the three waiting URLs plus the team's first.
      // Each URL passes through KbStrUtil.getStr.
      List<String> headList = new ArrayList<>();
      //等待中选手
      for (PlayerBean playerBean : matchBean.getWaitPlayerList()) {
        if (headList.size() == maxSize) {
          return headList;
        }
        headList.add(KbStrUtil.getStr(playerBean.getHeadUrl()));
      }
      //对战中选手
      List<TeamBean> teamList = matchBean.getTeamList();
      for (TeamBean participant : teamList) {
        List<PlayerBean> playerList = participant.getPlayerList();
        for (PlayerBean playerBean : playerList) {
          if (headList.size() == maxSize) {
            return headList;
          }
          headList.add(KbStrUtil.getStr(playerBean.getHeadUrl()));
        }
      }

      return headList;
    }

    static String getStartAndEndTime(MatchBean matchBean) {
      String start = matchBean.getStartTime();
      String end = matchBean.getEndTime();

      // With no start time the whole range is a dash placeholder, whatever the end time is.
      if (TextUtils.isEmpty(start)) {
        return "-- -- --";
      }

      String yearStart = getYear(start);
      String yearEnd = getYear(end);

      //过滤年份
      if (!yearStart.isEmpty() && yearStart.equals(yearEnd)) {
        start = start.replace(yearStart, "");
        end = end.replace(yearEnd, "");
      }

      // A null or empty end shows the start alone; otherwise start and end are joined with a
      // tilde.
      if (!TextUtils.isEmpty(end)) {

        return start + " ~ " + end;
      }

      return start;
    }

    //获取年份
    private static String getYear(String str) {
      // Returns the text up to and including the first year marker character, or empty when there
      // is no marker or str is null.
      if (str != null) {
        int index = str.indexOf("年");
        if (index >= 0) {
          return str.substring(0, index + 1);
        }
      }
      return "";
    }
  }
}
