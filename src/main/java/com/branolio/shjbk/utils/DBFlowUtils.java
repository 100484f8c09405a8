/*
 * Wraps DBFlow reads and writes for three tables: 收藏, browsing history and search history. Each
 * insert builds a model with a fresh random UUID as id and calls save(), so inserting the same 收藏
 * or page again adds another row. Only the search-history insert first removes older rows with the
 * same text. No select sets an ORDER BY, so list order is whatever the query returns.
 */
package com.branolio.shjbk.utils;

import com.branolio.shjbk.dbflow.ReadHistoryModle;
import com.branolio.shjbk.dbflow.ShouCangModle;
import com.branolio.shjbk.dbflow.ShouCangModle_Table;
import com.branolio.shjbk.dbflow.ShouSuoHistoryModle;
import com.branolio.shjbk.dbflow.ShouSuoHistoryModle_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;
import java.util.UUID;

/**
 * 数据库操作：收藏、浏览历史、搜索历史。id是唯一的主键，每次插入都用新的id
 */
public class DBFlowUtils {

    //加入收藏
    public static void insertShouCang(String url, String title) {
        ShouCangModle modle = new ShouCangModle();
        modle.setId(UUID.randomUUID().toString());
        modle.setShoucangUrl(url);
        modle.setShoucangTitle(title);
        modle.save();
    }

    //删除标题和地址都相同的收藏
    public static void delteShoucang(String title, String url) {
        // Both title and url must match, and every row with that pair is removed, duplicates
        // included.
        SQLite.delete(ShouCangModle.class)
                .where(ShouCangModle_Table.shoucangTitle.eq(title), ShouCangModle_Table.shoucangUrl.eq(url))
                .execute();
    }

    public static List<ShouCangModle> getAllShouCangFromDBF() {
        return SQLite.select().from(ShouCangModle.class).queryList();
    }

    //保存浏览历史
    public static void insertReadHistory(String url, String title) {
        ReadHistoryModle modle = new ReadHistoryModle();
        modle.setId(UUID.randomUUID().toString());
        modle.setHistoryUrl(url);
        modle.setHistoryTitle(title);
        modle.save();
    }

    public static void deleteAllReadHistory() {
        // No WHERE clause, so every history row is removed.
        SQLite.delete(ReadHistoryModle.class).execute();
    }

    //保存搜索历史，同一内容只留最新的一条
    public static void insertShousuoHistory(String title) {
        // Deleting first keeps one row per search text, the newest, e.g. searching "abc" twice
        // leaves a single row with a new id.
        SQLite.delete(ShouSuoHistoryModle.class).where(ShouSuoHistoryModle_Table.shouSuoHistoryTitle.eq(title)).execute();
        ShouSuoHistoryModle modle = new ShouSuoHistoryModle();
        modle.setId(UUID.randomUUID().toString());
        modle.setShouSuoHistoryTitle(title);
        modle.save();
    }

    public static List<ShouSuoHistoryModle> getAllShousuoHistory() {
        return SQLite.select().from(ShouSuoHistoryModle.class).queryList();
    }

    public static void deleteAllShousuoHistory() {
        SQLite.delete(ShouSuoHistoryModle.class).execute();
    }
}
