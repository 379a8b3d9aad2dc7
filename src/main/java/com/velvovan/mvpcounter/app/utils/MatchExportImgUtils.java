/*
 * Renders a match's teams, total scores and per-round scores into one table bitmap and saves it as
 * a JPEG. The chained calls need the order measure(), layout(), draw(), savePic(), release(),
 * because each reads instance fields the one before it set. measure derives every cell size from
 * the screen width and the team and round counts, layout turns those sizes into a list of Params
 * cells, draw paints the cells and a footer onto a white bitmap, and savePic hands that bitmap to
 * WorkSaveUtils. After release the bitmap is recycled and the cell list is null, so the object
 * can't be reused.
 */
package com.velvovan.mvpcounter.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;

import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.cytero_utils_library.KbFileUtil;
import com.velvovan.cytero_utils_library.KbScreenUtils;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ScoreBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class MatchExportImgUtils {

    private Activity mActivity;
    private MatchBean mMatch;
    /**
     * Cells in paint order, filled by layout() and walked by draw(); a cell added later paints
     * over an earlier one wherever their rectangles overlap.
     */
    private List<Params> mParamsList;

    //特定常量
    private static final float titleWidthScale = 0.166666F;
    /**
     * titleWidthScale gives the left label column its share of the screen width; the scales that
     * follow are height-to-width ratios, and the three title heights are also multiplied by the
     * team row count in measure().
     */
    private static final float teamTitleHeightScale = 1.071428F;
    private static final float totalTitleHeightScale = 0.833333F;
    private static final float boutTitleHeightScale = 0.8333333F;
    private static final float teamItemHeightScale = 0.8F;
    private static final float totalScoreItemHeightScale = 0.666666F;
    private static final float scoreItemHeightScale = 0.666666F;
    /**
     * These two are fractions of the full screen width: the footer band at the bottom of the image
     * and the title bar at the top.
     */
    private static final float footerRectHeightScale = 0.155555F;
    private static final float barHeightScale = 0.133333F;


    /**
     * ARGB color ints parsed once in the constructor and later passed straight to Paint.setColor
     * through the Params color fields.
     */
    private int cl222, cl333, cl666, cl999, clffb311, cl00bbf9,cl22222d;
    /**
     * Bitmap size; matchHeight is never less than the screen height, so a short table leaves white
     * space between its last row and the footer.
     */
    private int matchHeight, matchWidth;
    /**
     * Each width/height pair is set by measure() and read by layout(); all of them stay 0 until
     * measure() runs.
     */
    private int barHeight, barWidth;
    private int teamTitleHeight, teamTitleWidth;
    private int totalTitleHeight, totalTitleWidth;
    private int boutTitleHeight, boutTitleWidth;
    private int teamItemHeight, teamItemWidth;
    private int totalItemHeight, totalItemWidth;
    private int scoreItemHeight, scoreItemWidth;
    /**
     * Created by draw(), read by savePic(), recycled and nulled by release().
     */
    private Bitmap mBitmap;

    public MatchExportImgUtils(Activity activity, MatchBean match) {
        this.cl222 = Color.parseColor("#222222");
        this.cl333 = Color.parseColor("#333333");
        this.cl666 = Color.parseColor("#666666");
        this.cl999 = Color.parseColor("#999999");
        this.clffb311 = Color.parseColor("#ffb311");
        this.cl00bbf9 = Color.parseColor("#00BBF9");
        this.cl22222d = Color.parseColor("#FF22222D");

        this.mParamsList = new ArrayList<>();
        this.mActivity = activity;
        this.mMatch = match;
    }

    /**
     * 通过比赛参数,即队伍数量和得分数量,测量表格的宽高大小
     **/
    public MatchExportImgUtils measure() {
        List<TeamBean> teamList = mMatch.getTeamList();
        //计算队伍按每行4个排列时的行数
        int teamRowCount = getTeamRowCount(teamList);

        //比赛信息表格的宽度，取决于屏幕宽度
        int screenWidth = KbScreenUtils.getScreenWidth(mActivity);
        int screenHeight = KbScreenUtils.getScreenHeight(mActivity);
        barWidth = screenWidth;
        barHeight = (int) (barWidth * barHeightScale);
        teamTitleWidth = (int) (screenWidth * titleWidthScale);
        // Title heights scale with the team row count so one label spans every row of team cells;
        // e.g. a 1080 px screen gives a title width of (int)(1080 * 0.166666) = 179 and, for one
        // row, a team title height of (int)(179 * 1.071428) = 191.
        teamTitleHeight = (int) (teamTitleWidth * teamTitleHeightScale * teamRowCount);
        totalTitleWidth = (int) (screenWidth * titleWidthScale);
        totalTitleHeight = (int) (totalTitleWidth * totalTitleHeightScale * teamRowCount);
        boutTitleWidth = (int) (screenWidth * titleWidthScale);
        boutTitleHeight = (int) (boutTitleWidth * boutTitleHeightScale * teamRowCount);
        // The width left after the label column is split evenly across CONTESTANT_COLUMN_COUNT
        // cells, and integer division drops the remainder; e.g. with a column count of 4 on 1080
        // px, (1080 - 179) / 4 = 225 and one pixel goes unused at the right edge.
        teamItemWidth = (screenWidth - (teamTitleWidth)) / BaseConstants.CONTESTANT_COLUMN_COUNT;
        teamItemHeight = (int) (teamItemWidth * teamItemHeightScale);
        totalItemWidth = (screenWidth - (totalTitleWidth)) / BaseConstants.CONTESTANT_COLUMN_COUNT;
        totalItemHeight = (int) (totalItemWidth * totalScoreItemHeightScale);
        scoreItemWidth = (screenWidth - (boutTitleWidth)) / BaseConstants.CONTESTANT_COLUMN_COUNT;
        scoreItemHeight = (int) (scoreItemWidth * scoreItemHeightScale);
        int maxScore = Utils.getMaxScore(teamList);
        // One round label row per entry of the longest team score list; maxScore is 0 for an empty
        // team list or when no team has scores, which leaves no round rows.
        int boutTotalHeight = boutTitleHeight * maxScore;
        matchHeight = teamTitleHeight + totalTitleHeight + boutTotalHeight + (int) (screenWidth * footerRectHeightScale) + barHeight;
        // Raised to the screen height so a short table still fills a screen-sized image;
        // drawFooter places the footer at this final bottom edge.
        matchHeight = Math.max(matchHeight, screenHeight);
        matchWidth = screenWidth;
        return this;
    }

    /**
     * 获取队伍行数，即分成几行显示
     **/
    private int getTeamRowCount(List<TeamBean> teamList) {
        // Ceiling division with a floor of 1: with a column count of 4, 9 teams give 2 plus 1 for
        // the remainder, so 3 rows; 3 teams give 0, which the guard leaves at 0 and Math.max
        // raises to 1, as it does for an empty list.
        int teamRowCount = teamList.size() / BaseConstants.CONTESTANT_COLUMN_COUNT;
        if (teamRowCount > 0 && teamList.size() % BaseConstants.CONTESTANT_COLUMN_COUNT > 0) {
            teamRowCount++;
        }
        teamRowCount = Math.max(teamRowCount, 1);
        return teamRowCount;
    }

    /**
     * 填充测量后的数值
     **/
    public MatchExportImgUtils layout() {
        // Fixed cells go first and per-team cells after, in the order draw() paints them; calling
        // layout() twice appends a second copy of every cell.
        Params titleParams = getTitleParams();
        mParamsList.add(titleParams);
        Params teamTitleParams = getTeamTitleParams();
        mParamsList.add(teamTitleParams);
        Params totalTitleParams = getTotalTitleParams();
        mParamsList.add(totalTitleParams);
        List<TeamBean> teamList = mMatch.getTeamList();
        teamItemLayout(teamList);
        totalScoreItemLayout(teamList);
        boutItemLayout(teamList);
        scoreItemLayout(teamList);
        return this;
    }

    /**
     * 计算标题参数
     **/
    private Params getTitleParams() {
        // drawTxtBg skips white backgrounds, so this cell shows only the canvas fill.
        Params params = new Params(0, 0, barWidth, barHeight)
                .setContent(mMatch.getMatchName()+"比赛")
                .setBgColorId(Color.WHITE)
                .setTxtColorId(cl222)
                .setTxtSize(20);
        return params;
    }

    /**
     * 计算队伍表格的标题参数
     **/
    private Params getTeamTitleParams() {
        // The no-arg constructor leaves left at 0, so this label sits at the left edge just below
        // the title bar and spans all team rows.
        Params params = new Params()
                .setTop(barHeight)
                .setRight(teamTitleWidth)
                .setBottom(barHeight + teamTitleHeight)
                .setBgColorId(Color.WHITE)
                .setContent("参赛方")
                .setTxtColorId(cl222)
                .setTxtSize(16);
        return params;
    }

    /**
     * 计算合计比分表格的标题参数
     **/
    private Params getTotalTitleParams() {
        // Starts where the team label ends; its filled background is painted by drawTxtBg because
        // the color is neither 0 nor white.
        Params params = new Params()
                .setTop(barHeight + teamTitleHeight)
                .setRight(totalTitleWidth)
                .setBottom(barHeight + teamTitleHeight + totalTitleHeight)
                .setBgColorId(clffb311)
                .setContent("合计")
                .setTxtColorId(Color.WHITE)
                .setTxtSize(20);
        return params;
    }

    /**
     * 计算队伍名参数
     **/
    private void teamItemLayout(List<TeamBean> teamList) {
        // Cells fill left to right; after every team whose 1-based position is divisible by the
        // column count, the cursor returns to the label column's right edge one teamItemHeight
        // lower, so with a column count of 4 the fifth team starts row two.
        int left = teamTitleWidth;
        int top = barHeight;
        int right = left + teamItemWidth;
        int bottom = top + teamItemHeight;
        for (int i = 1; i <= teamList.size(); i++) {
            TeamBean teamBean = teamList.get(i - 1);
            Params params = new Params(left, top, right, bottom)
                    .setTxtSize(16)
                    .setContent(teamBean.getTempName())
                    .setBgColorId(Color.WHITE)
                    .setTxtColorId(cl00bbf9);
            mParamsList.add(params);
            if (i % BaseConstants.CONTESTANT_COLUMN_COUNT == 0) {
                //换行
                left = teamTitleWidth;
                top = top + teamItemHeight;
                right = left + teamItemWidth;
                bottom = top + teamItemHeight;
            } else {
                left = right;
                right += teamItemWidth;
            }
        }
    }

    /**
     * 计算合计分数参数
     **/
    private void totalScoreItemLayout(List<TeamBean> teamList) {
        // boutTitleWidth equals totalTitleWidth because both come from the same screen-width
        // product, so these cells start right after the total label.
        int left = boutTitleWidth;
        int top = barHeight + teamTitleHeight;
        int right = left + totalItemWidth;
        int bottom = top + totalItemHeight;
        for (int i = 1; i <= teamList.size(); i++) {
            TeamBean teamBean = teamList.get(i - 1);
            // Formatted as on screen, so the text reads "12" rather than "12.0".
            double totalScore = teamBean.getTotalScore();
            Params params = new Params(left, top, right, bottom)
                    .setContent(MachTools.convert(totalScore, 2))
                    .setTxtSize(20)
                    .setTxtColorId(Color.WHITE)
                    .setBgColorId(cl22222d);
            mParamsList.add(params);
            // i starts at 1, so i > 1 only excludes the first team; for a column count above 1
            // this wraps after the same teams as teamItemLayout.
            if (i > 1 && i % BaseConstants.CONTESTANT_COLUMN_COUNT == 0) {
                //换行
                left = boutTitleWidth;
                top = top + totalItemHeight;
                right = left + totalItemWidth;
                bottom = top + totalItemHeight;
            } else {
                left = right;
                right += totalItemWidth;
            }
        }
    }

    /**
     * 计算回合数参数
     **/
    private void boutItemLayout(List<TeamBean> teamList){
        int left = 0;
        // Round labels are stacked one boutTitleHeight apart in the left column, numbered from 1,
        // with left kept at 0 by the no-arg constructor.
        int top = barHeight + teamTitleHeight + boutTitleHeight;
        int right = left + boutTitleWidth;
        int bottom = top + boutTitleHeight;
        int maxScore = Utils.getMaxScore(teamList);
        for (int i = 0; i < maxScore; i++) {
            Params params = new Params()
                    .setTop(top)
                    .setRight(right)
                    .setBottom(bottom)
                    .setContent("" + (i + 1))
                    .setTxtColorId(clffb311)
                    .setTxtSize(20)
                    .setBgColorId(Color.WHITE);
            mParamsList.add(params);
            top += boutTitleHeight;
            bottom = top + boutTitleHeight;
        }
    }

    /**
     * 计算得分参数
     **/
    private void scoreItemLayout(List<TeamBean> teamList) {
        // Row i holds the i-th score of every team in team order, 0 for a team that has fewer.
        List<List<ScoreBean>> listList = Utils.getListList(teamList);
        // Each round's first row starts boutTitleHeight * i below the first score row, matching
        // the spacing of the round labels; within a round, teams wrap every column-count cells as
        // in teamItemLayout.
        for (int i = 0; i < listList.size(); i++) {
            List<ScoreBean> list = listList.get(i);
            int left = boutTitleWidth;
            int top = barHeight + teamTitleHeight + totalTitleHeight + boutTitleHeight * i;
            int right = left + scoreItemWidth;
            int bottom = top + scoreItemHeight;
            for (int j = 1; j <= list.size(); j++) {
                ScoreBean scoreBean = list.get(j - 1);
                double score = scoreBean.getScore();
                // Positive scores use the dark color and zero or negative ones the grey, so empty
                // rounds read faded.
                int txtColorId = score > 0 ? cl222 : cl999;
                Params params = new Params(left, top, right, bottom)
                        .setTxtSize(20)
                        .setContent(MachTools.convert(score, 2))
                        .setTxtColorId(txtColorId)
                        .setBgColorId(Color.WHITE);
                mParamsList.add(params);
                if (j > 1 && j % BaseConstants.CONTESTANT_COLUMN_COUNT == 0) {
                    //换行
                    left = boutTitleWidth;
                    top = top + scoreItemHeight;
                    right = left + scoreItemWidth;
                    bottom = top + scoreItemHeight;
                } else {
                    left = right;
                    right += scoreItemWidth;
                }
            }
        }

    }

    /**
     * 通过计算后的数值参数用canvas绘制表格和图片
     **/
    public MatchExportImgUtils draw() {
        // Bitmap.createBitmap rejects a zero width or height, which is what both fields hold if
        // measure() has not run.
        mBitmap = Bitmap.createBitmap(matchWidth, matchHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        // One Paint and one Rect are reused for every cell: loadRect overwrites all four edges and
        // each draw helper resets the paint, so nothing carries over between cells.
        Rect drawRect = new Rect();
        for (Params param : mParamsList) {
            param.loadRect(drawRect);
            drawTxtBg(param, paint, drawRect, canvas);
            drawTxt(param, paint, drawRect, canvas);
        }
        drawFooter(canvas, paint);
        return this;
    }

    /**
     * 保存图片
     **/
    public Uri savePic() {
        // Returns whatever WorkSaveUtils gives back for the JPEG write; mBitmap is null here
        // unless draw() ran and release() did not.
        String picName = KbFileUtil.createFileName(BaseConstants.JPEG);
        return WorkSaveUtils.saveSignImg_jpeg(mActivity, picName, mBitmap);
    }

    /**
     * 释放所有持有的对象
     **/
    public void release() {
        // Recycling frees the pixel memory at once; nulling the field means a later savePic passes
        // null rather than a recycled bitmap.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        mMatch = null;
        mActivity = null;
        mParamsList = null;
    }

    /**
     * 绘制背景
     **/
    private void drawTxtBg(Params param, Paint paint, Rect rect, Canvas canvas) {
        int bgColorId = param.getBgColorId();
        // 0 is the unset default. It and white are left to the canvas's white fill.
        if (bgColorId == 0 || bgColorId == Color.WHITE) {
            return;
        }
        paint.reset();
        paint.setColor(bgColorId);
        canvas.drawRect(rect, paint);
    }

    /**
     * 绘制文字
     **/
    private void drawTxt(Params param, Paint paint, Rect rect, Canvas canvas) {
        paint.reset();
        // txtSize is in sp and converted per cell; a cell whose size was never set would draw at 0
        // px.
        int px = KbDensityUtil.sp2px(param.getTxtSize());
        paint.setColor(param.getTxtColorId());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(px);
        // With Align.CENTER the x coordinate is the text's horizontal center, so centerX centers
        // it; getTxtBaseLine handles the vertical centering.
        float x = rect.centerX();
        float y = Utils.getTxtBaseLine(paint, rect);
        canvas.drawText(param.getContent(), x, y, paint);
    }

    /**
     * 绘制页脚（应用图标、名称和提示语）
     **/
    private void drawFooter(Canvas canvas, Paint paint){
        // Without an app bitmap the whole footer, text included, is skipped, and the space
        // reserved for it in measure() stays white.
        Bitmap appBitmap = CommonUtils.getAppBitmap(mActivity);
        if(appBitmap == null) return;
        int footerRectHeight = (int) (matchWidth * footerRectHeightScale);
        Rect footerRect = new Rect();
        footerRect.left = 0;
        footerRect.top = matchHeight - footerRectHeight;
        footerRect.right = matchWidth;
        footerRect.bottom = matchHeight;
        // The icon is a square whose side is 0.571428 of the footer height; e.g. a 1080 px wide
        // image has a (int)(1080 * 0.155555) = 167 px footer and a (int)(167 * 0.571428) = 95 px
        // icon.
        int footerRectIconWidth = (int) (footerRect.height() * 0.571428f);
        String appName = mActivity.getString(R.string.app_name);
        String appHint = mActivity.getString(R.string.app_hint);
        int intervalW = KbDensityUtil.dip2px(8);
        // These helpers set the paint's text size as a side effect, which is why the paint is
        // reset before drawing; they use the same dp sizes as the drawText calls below, so the
        // measured widths match what is drawn.
        float appHintWidth = Utils.getTxtWidth(paint, appHint, 8);
        float appNameWidth = Utils.getTxtWidth(paint, appName, 14);
        float appNameHeight = Utils.getTxtHeight(paint, 14);
        // Content width is icon plus gap plus the wider of the two text lines, and rectLeft
        // centers that block in the footer; e.g. a 1080 wide footer and 400 px of content give 540
        // - 200 = 340.
        int footerContentWidth = (int) (footerRectIconWidth + Math.max(appHintWidth, appNameWidth) + intervalW);
        int rectLeft = footerRect.width() / 2 - footerContentWidth / 2;
        Rect footerContentRect = new Rect(rectLeft, footerRect.top, rectLeft + footerContentWidth, footerRect.bottom);

        Rect footerRectIconRect = new Rect();
        footerRectIconRect.left = footerContentRect.left;
        // Centers the square icon vertically within the footer band.
        footerRectIconRect.top = footerContentRect.top + footerContentRect.height() / 2 - footerRectIconWidth / 2;
        footerRectIconRect.right = footerRectIconRect.left + footerRectIconWidth;
        footerRectIconRect.bottom = footerRectIconRect.top + footerRectIconWidth;

        paint.reset();
        paint.setAntiAlias(true);
        canvas.drawBitmap(appBitmap, null, footerRectIconRect, paint);

        paint.reset();
        paint.setTextSize(KbDensityUtil.dip2px(14));
        paint.setColor(cl333);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        // The name's baseline is one text height below the icon top, so its line sits level with
        // the top of the icon; the hint's baseline is on the icon's bottom edge, and both start
        // one gap to the right of the icon.
        canvas.drawText(appName, (footerRectIconRect.right + intervalW), footerRectIconRect.top + appNameHeight, paint);

        paint.setColor(cl666);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(KbDensityUtil.dip2px(8));
        canvas.drawText(appHint, (footerRectIconRect.right + intervalW), footerRectIconRect.bottom, paint);
    }

    /**
     * 参数bean类
     */
    private static class Params {
        /**
         * Edges are bitmap pixels copied into a Rect by loadRect; the color fields hold ARGB ints
         * as given to Paint.setColor, and a bgColorId of 0 means no background is painted.
         */
        private int left, top, right, bottom;
        private String content;
        private int txtColorId, bgColorId, txtSize;

        Params() {
        }

        Params(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * Writes into a caller-owned Rect instead of allocating one, so draw() can reuse a single
         * Rect for all cells.
         */
        void loadRect(Rect rect) {
            rect.left = left;
            rect.top = top;
            rect.right = right;
            rect.bottom = bottom;
        }

        public String getContent() {
            return content;
        }

        public Params setContent(String content) {
            this.content = content;
            return this;
        }

        Params setTop(int top) {
            this.top = top;
            return this;
        }

        Params setRight(int right) {
            this.right = right;
            return this;
        }

        Params setBottom(int bottom) {
            this.bottom = bottom;
            return this;
        }

        int getTxtColorId() {
            return txtColorId;
        }

        Params setTxtColorId(int txtColorId) {
            this.txtColorId = txtColorId;
            return this;
        }

        int getBgColorId() {
            return bgColorId;
        }

        Params setBgColorId(int bgColorId) {
            this.bgColorId = bgColorId;
            return this;
        }

        int getTxtSize() {
            return txtSize;
        }

        Params setTxtSize(int txtSize) {
            this.txtSize = txtSize;
            return this;
        }

        @Override
        public String toString() {
            // Lists only the text and edges, not the colors or text size.
            return "Params{" +
                    "content='" + content + '\'' +
                    ", left=" + left +
                    ", top=" + top +
                    ", right=" + right +
                    ", bottom=" + bottom +
                    '}';
        }
    }

    /**
     * Static helpers for text metrics and for regrouping team scores by round; they keep no state
     * and read only what is passed in.
     */
    private static class Utils {
        /**
         * 获取文字构造下的基线坐标
         **/
        static float getTxtBaseLine(Paint paint, Rect rect) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // Places the baseline so the midpoint of the font's top-to-bottom box lands on the
            // rect's center, since -top - (bottom - top) / 2 equals -(top + bottom) / 2; with top
            // = -40, bottom = 10 and centerY = 100 the baseline is 40 + 100 - 25 = 115, putting
            // the box at 75 to 125.
            return -top + rect.centerY() - (bottom - top) / 2;
        }

        /**
         * 获取文字宽度
         **/
        static float getTxtWidth(Paint paint, String txt, int fontSize) {
            paint.setTextSize(KbDensityUtil.dip2px(fontSize));
            return paint.measureText(txt, 0, txt.length());
        }

        /**
         * 获取文字高度
         **/
        static float getTxtHeight(Paint paint, int fontSize) {
            paint.setTextSize(KbDensityUtil.dip2px(fontSize));
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Ascent to descent, a tighter height than the top-to-bottom box used for baselines.
            return fontMetrics.descent - fontMetrics.ascent;
        }

        /**
         * 获取回合数最大的数量
         **/
        static int getMaxScore(List<TeamBean> teamList) {
            // Length of the longest team score list, or 0 when the team list is empty.
            int max = 0;
            for (TeamBean teamBean : teamList) {
                if (max < teamBean.getAllScore().size()) {
                    max = teamBean.getAllScore().size();
                }
            }
            return max;
        }

        /**
         * 得到参赛队中每局得分分好的列表
         **/
        static List<List<ScoreBean>> getListList(List<TeamBean> teamList) {
            // The longest team's list sets the row count and each team then appends one entry per
            // row; e.g. teams with 3, 1 and 2 scores yield 3 rows of 3 entries each.
            List<List<ScoreBean>> scoreList = new ArrayList<>();
            initAllScoreList(teamList, scoreList);
            for (TeamBean teamBean : teamList) {
                insertToAllScoreList(teamBean.getAllScore(), scoreList);
            }
            return scoreList;
        }

        //根据最多回合数初始化每回合的得分列表
        private static void initAllScoreList(List<TeamBean> teamList, List<List<ScoreBean>> scoreList) {
            // Only the size of the chosen list matters: one empty row is created per element.
            List<ScoreBean> containScoreMostScoreList = getContainScoreMostScoreList(teamList);
            for (ScoreBean scoreBean : containScoreMostScoreList) {
                List<ScoreBean> scoreBeans = new ArrayList<>();
                scoreList.add(scoreBeans);
            }
        }

        //获取回合数最多的队伍的得分列表
        private static List<ScoreBean> getContainScoreMostScoreList(List<TeamBean> teamList) {
            // Keeps the first team with the strictly largest score list, so ties go to the earlier
            // team; with an empty team list the index stays 0 and get(0) throws
            // IndexOutOfBoundsException, which reaches layout() through getListList.
            int containScoreId = 0;
            int containScoreMost = 0;
            for (int i = 0; i < teamList.size(); i++) {
                TeamBean teamBean = teamList.get(i);
                int containScoreSize = teamBean.getAllScore().size();
                if (containScoreSize > containScoreMost) {
                    containScoreMost = containScoreSize;
                    containScoreId = i;
                }
            }
            TeamBean pruning = teamList.get(containScoreId);
            return pruning.getAllScore();
        }

        //组装参赛队上的每场得分列表集合
        private static void insertToAllScoreList(List<ScoreBean> scoreList, List<List<ScoreBean>> allScoreList) {
            for (int i = 0; i < allScoreList.size(); i++) {
                // Teams with fewer scores than rows get a new ScoreBean(false) filler, so every
                // row keeps one entry per team and the cells stay aligned in their columns.
                ScoreBean scoreBean = i < scoreList.size() ? scoreList.get(i) : new ScoreBean(false);
                allScoreList.get(i).add(scoreBean);
            }
        }
    }
}
