/*
 * Builds fixed, hard-coded lists of brand names as AirModel objects: full lists for air
 * conditioners, fans and TVs, and a short hot list for each of the three. Each list is kept in a
 * public mutable field of this singleton. The matching read-only property clears that field on
 * every access, fills it again from literals and returns that same list object. The full lists
 * pass each name to PinyinHelper.toPinyin and add a boolean flag, while the hot lists build
 * AirModel from the name alone. The properties do not depend on each other, so they can be read in
 * any order, but a list returned earlier changes whenever its property is read again.
 */
package com.cydeno.airconditionerremotecontrol.data.localdata

import com.cydeno.airconditionerremotecontrol.data.bean.AirModel
import com.cydeno.airconditionerremotecontrol.utils.PinyinHelper

/**
 * Being a Kotlin object, there is one instance and one set of backing lists, shared by every
 * caller in the process. Nothing here loads or stores data; all content comes from the literals in
 * the getters below.
 */
object LocalChannelList {

    /**
     * Backing store for airList. It is empty until airList is first read. Because it is a public
     * var, a list a caller assigns here is the one that airList later clears and refills.
     */
    var mAirList: MutableList<AirModel> = mutableListOf() // 空调列表
    /**
     * Backing store for hotAirList, filled only by that getter, which leaves nine entries in it.
     */
    var mAirHotList: MutableList<AirModel> = mutableListOf() //空调热门列表
    /**
     * Backing store for tvList; empty until tvList is read, after which it holds the 32 entries
     * added there.
     */
    var mTvList: MutableList<AirModel> = mutableListOf()
    /**
     * Backing store for hotTvList, filled only by that getter with nine entries.
     */
    var mTvHotList: MutableList<AirModel> = mutableListOf()
    /**
     * Backing store for fanList; empty until that getter runs, then 32 entries.
     */
    var mFanList: MutableList<AirModel> = mutableListOf()//fan
    /**
     * Backing store for hotFanList, holding nine entries after a read.
     */
    var mFanHotList: MutableList<AirModel> = mutableListOf()//fan热门列表
    //获取空调数据
    val airList: List<AirModel> get() {
        // Clearing first stops repeated reads from piling up copies, so each access ends with
        // exactly the entries below in this order. The catch is that a List a caller kept from an
        // earlier read is this same object, and it is emptied and rebuilt here.
        mAirList.clear()
        // Each entry follows the same pattern: the name, toPinyin of that same name computed again
        // on every read, and a flag. In this list the flag is true only on the first entry of each
        // block. The blocks run A to Z by the initial of the name's romanised spelling, with no I,
        // U or V block. An entry inserted at the head of a block would break that pattern unless
        // the true flag moves with it.
        mAirList.add(AirModel("艾德龙", PinyinHelper.toPinyin("艾德龙"), true))
        // Latin-script names also go through toPinyin, so the entry stores whatever it returns for
        // non-Chinese text.
        mAirList.add(AirModel("Amana", PinyinHelper.toPinyin("Amana"), false))
        mAirList.add(AirModel("艾特", PinyinHelper.toPinyin("艾特"), false))
        mAirList.add(AirModel("奥力",PinyinHelper.toPinyin("奥力"), false))
        mAirList.add(AirModel("澳科", PinyinHelper.toPinyin("澳科"), false))
        mAirList.add(AirModel("奥林巴斯", PinyinHelper.toPinyin("奥林巴斯"), false))
        mAirList.add(AirModel("爱德龙", PinyinHelper.toPinyin("爱德龙"), false))
        mAirList.add(AirModel("AKIRA", PinyinHelper.toPinyin("AKIRA"), false))

        mAirList.add(AirModel("艾普顿", PinyinHelper.toPinyin("艾普顿"), false))
        mAirList.add(AirModel("奥克斯", PinyinHelper.toPinyin("奥克斯"), false))
        mAirList.add(AirModel("爱家乐", PinyinHelper.toPinyin("爱家乐"), false))
        mAirList.add(AirModel("艾美特", PinyinHelper.toPinyin("艾美特"), false))
        mAirList.add(AirModel("艾默生", PinyinHelper.toPinyin("艾默生"), false))
        mAirList.add(AirModel("奥柏", PinyinHelper.toPinyin("奥柏"), false))
        mAirList.add(AirModel("奥力龙", PinyinHelper.toPinyin("奥力龙"), false))
        mAirList.add(AirModel("奥力", PinyinHelper.toPinyin("奥力"), false))
        mAirList.add(AirModel("澳科", PinyinHelper.toPinyin("澳科"), false))

        // Start of the B block: the first entry again carries true and the rest false. Within a
        // block, entries are not sorted; the list keeps exactly the order of these add calls, with
        // no sorting or de-duplication.
        mAirList.add(AirModel("波乐", PinyinHelper.toPinyin("波乐"),true))
        mAirList.add(AirModel("白雪", PinyinHelper.toPinyin("白雪"), false))
        mAirList.add(AirModel("波士高", PinyinHelper.toPinyin("波士高"), false))
        mAirList.add(AirModel("北极牌", PinyinHelper.toPinyin("北极牌"), false))
        mAirList.add(AirModel("百合", PinyinHelper.toPinyin("百合"), false))
        mAirList.add(AirModel("宝立创", PinyinHelper.toPinyin("宝立创"), false))
        mAirList.add(AirModel("博士", PinyinHelper.toPinyin("博士"), false))
        mAirList.add(AirModel("波音", PinyinHelper.toPinyin("波音"), false))
        mAirList.add(AirModel("波尔卡", PinyinHelper.toPinyin("波尔卡"), false))
        mAirList.add(AirModel("宝声", PinyinHelper.toPinyin("宝声"), false))

        mAirList.add(AirModel("春兰", PinyinHelper.toPinyin("春兰"),true))
        mAirList.add(AirModel("长府", PinyinHelper.toPinyin("长府"), false))
        mAirList.add(AirModel("长岭", PinyinHelper.toPinyin("长岭"), false))
        mAirList.add(AirModel("长风", PinyinHelper.toPinyin("长风"), false))
        mAirList.add(AirModel("长虹", PinyinHelper.toPinyin("长虹"), false))
        mAirList.add(AirModel("彩星", PinyinHelper.toPinyin("彩星"), false))
        mAirList.add(AirModel("川岩", PinyinHelper.toPinyin("川岩"), false))
        mAirList.add(AirModel("创华", PinyinHelper.toPinyin("创华"), false))
        mAirList.add(AirModel("诚远", PinyinHelper.toPinyin("诚远"), false))
        mAirList.add(AirModel("创维", PinyinHelper.toPinyin("创维"), false))
        // Latin names sit inside the block of their own first letter, mixed in with the Chinese
        // names that share that initial.
        mAirList.add(AirModel("CIH", PinyinHelper.toPinyin("CIH"), false))
        mAirList.add(AirModel("Consul", PinyinHelper.toPinyin("Consul"), false))


        mAirList.add(AirModel("达克", PinyinHelper.toPinyin("达克"),true))

        mAirList.add(AirModel("冬夏", PinyinHelper.toPinyin("冬夏"), false))
        mAirList.add(AirModel("稻田", PinyinHelper.toPinyin("稻田"), false))
        mAirList.add(AirModel("大金星", PinyinHelper.toPinyin("大金星"), false))
        mAirList.add(AirModel("东洋", PinyinHelper.toPinyin("东洋"), false))
        mAirList.add(AirModel("东芝", PinyinHelper.toPinyin("东芝"), false))
        mAirList.add(AirModel("盾安", PinyinHelper.toPinyin("盾安"), false))
        mAirList.add(AirModel("大拇指", PinyinHelper.toPinyin("大拇指"), false))
        mAirList.add(AirModel("大宇", PinyinHelper.toPinyin("大宇"), false))
        mAirList.add(AirModel("大金", PinyinHelper.toPinyin("大金"), false))
        mAirList.add(AirModel("东元", PinyinHelper.toPinyin("东元"), false))
        mAirList.add(AirModel("大同公司", PinyinHelper.toPinyin("大同公司"), false))
        mAirList.add(AirModel("德国宝", PinyinHelper.toPinyin("德国宝"), false))
        mAirList.add(AirModel("Dynasty", PinyinHelper.toPinyin("Dynasty"), false))

        // The E block has a single entry, so that entry is both the first of its block and the
        // only one flagged.
        mAirList.add(AirModel("Elgin", PinyinHelper.toPinyin("Elgin"),true))

        mAirList.add(AirModel("飞歌", PinyinHelper.toPinyin("飞歌"),true))
        mAirList.add(AirModel("富士通", PinyinHelper.toPinyin("富士通"), false))
        mAirList.add(AirModel("FIRST", PinyinHelper.toPinyin("FIRST"), false))
        mAirList.add(AirModel("飞鹿", PinyinHelper.toPinyin("飞鹿"), false))
        mAirList.add(AirModel("法罗力", PinyinHelper.toPinyin("法罗力"), false))
        mAirList.add(AirModel("丰泽", PinyinHelper.toPinyin("丰泽"), false))
        mAirList.add(AirModel("福奈", PinyinHelper.toPinyin("福奈"), false))
        mAirList.add(AirModel("飞利浦", PinyinHelper.toPinyin("飞利浦"), false))
        mAirList.add(AirModel("富士", PinyinHelper.toPinyin("富士"), false))
        mAirList.add(AirModel("frigidaire", PinyinHelper.toPinyin("frigidaire"), false))

        // Worked example of the flag rule: the G block has 13 entries, so it gives one true
        // followed by 12 false.
        mAirList.add(AirModel("高士达", PinyinHelper.toPinyin("高士达"),true))
        mAirList.add(AirModel("歌林", PinyinHelper.toPinyin("歌林"), false))
        mAirList.add(AirModel("高路华", PinyinHelper.toPinyin("高路华"), false))
        mAirList.add(AirModel("古桥", PinyinHelper.toPinyin("古桥"), false))
        mAirList.add(AirModel("冠远", PinyinHelper.toPinyin("冠远"), false))
        mAirList.add(AirModel("光大", PinyinHelper.toPinyin("光大"), false))
        mAirList.add(AirModel("格尔", PinyinHelper.toPinyin("格尔"), false))
        mAirList.add(AirModel("格力", PinyinHelper.toPinyin("格力"), false))
        mAirList.add(AirModel("格兰仕", PinyinHelper.toPinyin("格兰仕"), false))
        mAirList.add(AirModel("GE", PinyinHelper.toPinyin("GE"), false))
        mAirList.add(AirModel("歌华", PinyinHelper.toPinyin("歌华"), false))
        mAirList.add(AirModel("GENERAL", PinyinHelper.toPinyin("GENERAL"), false))
        mAirList.add(AirModel("格威尔", PinyinHelper.toPinyin("格威尔"), false))

        mAirList.add(AirModel("汇丰", PinyinHelper.toPinyin("汇丰"),true))

        mAirList.add(AirModel("华美", PinyinHelper.toPinyin("华美"), false))
        mAirList.add(AirModel("霍尼韦尔", PinyinHelper.toPinyin("霍尼韦尔"), false))
        mAirList.add(AirModel("惠康", PinyinHelper.toPinyin("惠康"), false))
        mAirList.add(AirModel("华高", PinyinHelper.toPinyin("华高"), false))
        mAirList.add(AirModel("华凌", PinyinHelper.toPinyin("华凌"), false))
        mAirList.add(AirModel("华科", PinyinHelper.toPinyin("华科"), false))
        mAirList.add(AirModel("华宝", PinyinHelper.toPinyin("华宝"), false))
        mAirList.add(AirModel("惠而浦", PinyinHelper.toPinyin("惠而浦"), false))
        mAirList.add(AirModel("海信", PinyinHelper.toPinyin("海信"), false))
        mAirList.add(AirModel("海尔", PinyinHelper.toPinyin("海尔"), false))
        mAirList.add(AirModel("禾联", PinyinHelper.toPinyin("禾联"), false))
        mAirList.add(AirModel("贺曼", PinyinHelper.toPinyin("贺曼"), false))
        mAirList.add(AirModel("皇冠", PinyinHelper.toPinyin("皇冠"), false))
        mAirList.add(AirModel("皇家", PinyinHelper.toPinyin("皇家"), false))
        mAirList.add(AirModel("华生", PinyinHelper.toPinyin("华生"), false))
        mAirList.add(AirModel("华为", PinyinHelper.toPinyin("华为"), false))
        mAirList.add(AirModel("惠威", PinyinHelper.toPinyin("惠威"), false))
        mAirList.add(AirModel("HD", PinyinHelper.toPinyin("HD"), false))
        mAirList.add(AirModel("汇浦", PinyinHelper.toPinyin("汇浦"), false))

        mAirList.add(AirModel("江南", PinyinHelper.toPinyin("江南"),true))

        mAirList.add(AirModel("金松", PinyinHelper.toPinyin("金松"), false))
        mAirList.add(AirModel("江森", PinyinHelper.toPinyin("江森"), false))
        mAirList.add(AirModel("杰士达", PinyinHelper.toPinyin("杰士达"), false))
        mAirList.add(AirModel("金达", PinyinHelper.toPinyin("金达"), false))
        mAirList.add(AirModel("京电", PinyinHelper.toPinyin("京电"), false))
        mAirList.add(AirModel("佳乐", PinyinHelper.toPinyin("佳乐"), false))
        mAirList.add(AirModel("金北京", PinyinHelper.toPinyin("金北京"), false))
        mAirList.add(AirModel("吉普生", PinyinHelper.toPinyin("吉普生"), false))
        mAirList.add(AirModel("京东方", PinyinHelper.toPinyin("京东方"), false))
        mAirList.add(AirModel("金星", PinyinHelper.toPinyin("金星"), false))
        mAirList.add(AirModel("金正", PinyinHelper.toPinyin("金正"), false))

        mAirList.add(AirModel("康拜恩", PinyinHelper.toPinyin("康拜恩"),true))

        mAirList.add(AirModel("康丽", PinyinHelper.toPinyin("康丽"), false))
        mAirList.add(AirModel("开利", PinyinHelper.toPinyin("开利"), false))
        mAirList.add(AirModel("康佳", PinyinHelper.toPinyin("康佳"), false))
        mAirList.add(AirModel("KRIS", PinyinHelper.toPinyin("KRIS"), false))
        mAirList.add(AirModel("科朗", PinyinHelper.toPinyin("科朗"), false))
        mAirList.add(AirModel("科龙", PinyinHelper.toPinyin("科龙"), false))
        mAirList.add(AirModel("Komeco", PinyinHelper.toPinyin("Komeco"), false))

        mAirList.add(AirModel("凉宇", PinyinHelper.toPinyin("凉宇"),true))

        mAirList.add(AirModel("龙禾", PinyinHelper.toPinyin("龙禾"), false))
        mAirList.add(AirModel("蓝波", PinyinHelper.toPinyin("蓝波"), false))
        mAirList.add(AirModel("雷诺士", PinyinHelper.toPinyin("雷诺士"), false))
        mAirList.add(AirModel("罗兰斯宝", PinyinHelper.toPinyin("罗兰斯宝"), false))
        mAirList.add(AirModel("利凯尔", PinyinHelper.toPinyin("利凯尔"), false))
        mAirList.add(AirModel("LG", PinyinHelper.toPinyin("LG"), false))
        mAirList.add(AirModel("乐华", PinyinHelper.toPinyin("乐华"), false))
        mAirList.add(AirModel("乐声", PinyinHelper.toPinyin("乐声"), false))
        mAirList.add(AirModel("乐信", PinyinHelper.toPinyin("乐信"), false))
        mAirList.add(AirModel("良峰", PinyinHelper.toPinyin("良峰"), false))
        mAirList.add(AirModel("罗技", PinyinHelper.toPinyin("罗技"), false))
        mAirList.add(AirModel("铃木", PinyinHelper.toPinyin("铃木"), false))

        mAirList.add(AirModel("麦克维尔", PinyinHelper.toPinyin("麦克维尔"),true))

        mAirList.add(AirModel("美菱", PinyinHelper.toPinyin("美菱"), false))
        mAirList.add(AirModel("明星波音", PinyinHelper.toPinyin("明星波音"), false))
        mAirList.add(AirModel("美的", PinyinHelper.toPinyin("美的"), false))
        mAirList.add(AirModel("美芝", PinyinHelper.toPinyin("美芝"), false))
        mAirList.add(AirModel("马兰士", PinyinHelper.toPinyin("马兰士"), false))
        mAirList.add(AirModel("Muiier", PinyinHelper.toPinyin("Muiier"), false))

        mAirList.add(AirModel("南风", PinyinHelper.toPinyin("南风"),true))

        mAirList.add(AirModel("NATIONAL", PinyinHelper.toPinyin("NATIONAL"), false))

        // The O block starts with a Latin name. The flag goes to whichever entry comes first,
        // whatever its script.
        mAirList.add(AirModel("OPAL", PinyinHelper.toPinyin("OPAL"),true))
        mAirList.add(AirModel("欧宝欧美佳", PinyinHelper.toPinyin("欧宝欧美佳"), false))

        mAirList.add(AirModel("Pilot", PinyinHelper.toPinyin("Pilot"),true))

        mAirList.add(AirModel("普奕", PinyinHelper.toPinyin("普奕"), false))
        mAirList.add(AirModel("普腾", PinyinHelper.toPinyin("普腾"), false))
        mAirList.add(AirModel("PCA", PinyinHelper.toPinyin("PCA"), false))
        mAirList.add(AirModel("PEL", PinyinHelper.toPinyin("PEL"), false))

        mAirList.add(AirModel("七星", PinyinHelper.toPinyin("七星"),true))

        mAirList.add(AirModel("群达", PinyinHelper.toPinyin("群达"), false))
        mAirList.add(AirModel("穹胜", PinyinHelper.toPinyin("穹胜"), false))

        mAirList.add(AirModel("瑞美", PinyinHelper.toPinyin("瑞美"),true))

        mAirList.add(AirModel("日索", PinyinHelper.toPinyin("日索"), false))
        mAirList.add(AirModel("日江", PinyinHelper.toPinyin("日江"), false))
        mAirList.add(AirModel("RHOSS", PinyinHelper.toPinyin("RHOSS"), false))
        mAirList.add(AirModel("日彩", PinyinHelper.toPinyin("日彩"), false))
        mAirList.add(AirModel("日力", PinyinHelper.toPinyin("日力"), false))
        mAirList.add(AirModel("荣事达", PinyinHelper.toPinyin("荣事达"), false))
        mAirList.add(AirModel("日高", PinyinHelper.toPinyin("日高"), false))
        mAirList.add(AirModel("RCA", PinyinHelper.toPinyin("RCA"), false))

        // S is the largest block. Each entry costs one toPinyin call on every read, so the
        // getter's work grows in step with the number of entries.
        mAirList.add(AirModel("松星", PinyinHelper.toPinyin("松星"),true))

        mAirList.add(AirModel("声宝", PinyinHelper.toPinyin("声宝"), false))
        mAirList.add(AirModel("双菱", PinyinHelper.toPinyin("双菱"), false))
        mAirList.add(AirModel("胜风", PinyinHelper.toPinyin("胜风"), false))
        mAirList.add(AirModel("松下", PinyinHelper.toPinyin("松下"), false))
        mAirList.add(AirModel("绅宝", PinyinHelper.toPinyin("绅宝"), false))
        mAirList.add(AirModel("三叶", PinyinHelper.toPinyin("三叶"), false))
        mAirList.add(AirModel("三洋", PinyinHelper.toPinyin("三洋"), false))
        mAirList.add(AirModel("SOGO", PinyinHelper.toPinyin("SOGO"), false))
        mAirList.add(AirModel("首华", PinyinHelper.toPinyin("首华"), false))
        mAirList.add(AirModel("索利斯", PinyinHelper.toPinyin("索利斯"), false))
        mAirList.add(AirModel("索华", PinyinHelper.toPinyin("索华"), false))
        mAirList.add(AirModel("三钻", PinyinHelper.toPinyin("三钻"), false))
        mAirList.add(AirModel("双鹿", PinyinHelper.toPinyin("双鹿"), false))
        mAirList.add(AirModel("沙美", PinyinHelper.toPinyin("沙美"), false))
        mAirList.add(AirModel("帅康", PinyinHelper.toPinyin("帅康"), false))
        mAirList.add(AirModel("三垦", PinyinHelper.toPinyin("三垦"), false))
        mAirList.add(AirModel("松林夏", PinyinHelper.toPinyin("松林夏"), false))
        mAirList.add(AirModel("三星", PinyinHelper.toPinyin("三星"), false))
        mAirList.add(AirModel("索瓦", PinyinHelper.toPinyin("索瓦"), false))
        mAirList.add(AirModel("SPEED", PinyinHelper.toPinyin("SPEED"), false))
        mAirList.add(AirModel("三星", PinyinHelper.toPinyin("三星"), false))
        mAirList.add(AirModel("索伊", PinyinHelper.toPinyin("索伊"), false))
        mAirList.add(AirModel("上凌", PinyinHelper.toPinyin("上凌"), false))
        mAirList.add(AirModel("沙普罗", PinyinHelper.toPinyin("沙普罗"), false))
        mAirList.add(AirModel("赛久电机", PinyinHelper.toPinyin("赛久电机"), false))
        mAirList.add(AirModel("三菱", PinyinHelper.toPinyin("三菱"), false))
        mAirList.add(AirModel("松格", PinyinHelper.toPinyin("松格"), false))
        mAirList.add(AirModel("三环宇", PinyinHelper.toPinyin("三环宇"), false))
        mAirList.add(AirModel("数源", PinyinHelper.toPinyin("数源"), false))
        mAirList.add(AirModel("尚纳斯", PinyinHelper.toPinyin("尚纳斯"), false))
        mAirList.add(AirModel("声宝", PinyinHelper.toPinyin("声宝"), false))
        mAirList.add(AirModel("视贝", PinyinHelper.toPinyin("视贝"), false))
        mAirList.add(AirModel("Synco", PinyinHelper.toPinyin("Synco"), false))
        mAirList.add(AirModel("索尼", PinyinHelper.toPinyin("索尼"), false))

        mAirList.add(AirModel("同力", PinyinHelper.toPinyin("同力"),true))

        mAirList.add(AirModel("太亚", PinyinHelper.toPinyin("太亚"), false))
        mAirList.add(AirModel("天元", PinyinHelper.toPinyin("天元"), false))
        mAirList.add(AirModel("泰国", PinyinHelper.toPinyin("泰国"), false))
        mAirList.add(AirModel("TADIAIR", PinyinHelper.toPinyin("TADIAIR"), false))
        mAirList.add(AirModel("天津空调", PinyinHelper.toPinyin("天津空调"), false))
        mAirList.add(AirModel("特灵", PinyinHelper.toPinyin("特灵"), false))
        mAirList.add(AirModel("TCL", PinyinHelper.toPinyin("TCL"), false))
        mAirList.add(AirModel("台湾", PinyinHelper.toPinyin("台湾"), false))
        mAirList.add(AirModel("汤姆逊", PinyinHelper.toPinyin("汤姆逊"), false))
        mAirList.add(AirModel("天鹅", PinyinHelper.toPinyin("天鹅"), false))
        mAirList.add(AirModel("天敏", PinyinHelper.toPinyin("天敏"), false))
        mAirList.add(AirModel("统帅", PinyinHelper.toPinyin("统帅"), false))
        mAirList.add(AirModel("tornado", PinyinHelper.toPinyin("tornado"), false))

        mAirList.add(AirModel("威力", PinyinHelper.toPinyin("威力"),true))

        mAirList.add(AirModel("万宝", PinyinHelper.toPinyin("万宝"), false))
        mAirList.add(AirModel("雾峰", PinyinHelper.toPinyin("雾峰"), false))
        mAirList.add(AirModel("王子", PinyinHelper.toPinyin("王子"), false))
        mAirList.add(AirModel("Whynter", PinyinHelper.toPinyin("Whynter"), false))
        mAirList.add(AirModel("万事益", PinyinHelper.toPinyin("万事益"), false))
        mAirList.add(AirModel("Walton", PinyinHelper.toPinyin("Walton"), false))
        mAirList.add(AirModel("wd", PinyinHelper.toPinyin("wd"), false))

        mAirList.add(AirModel("兄弟", PinyinHelper.toPinyin("兄弟"),true))

        mAirList.add(AirModel("新科", PinyinHelper.toPinyin("新科"), false))
        mAirList.add(AirModel("小鸭", PinyinHelper.toPinyin("小鸭"), false))
        mAirList.add(AirModel("新飞", PinyinHelper.toPinyin("新飞"), false))
        mAirList.add(AirModel("小三星", PinyinHelper.toPinyin("小三星"), false))
        mAirList.add(AirModel("夏普", PinyinHelper.toPinyin("夏普"), false))
        mAirList.add(AirModel("新乐", PinyinHelper.toPinyin("新乐"), false))
        mAirList.add(AirModel("现代", PinyinHelper.toPinyin("现代"), false))
        mAirList.add(AirModel("星河", PinyinHelper.toPinyin("星河"), false))
        mAirList.add(AirModel("先科", PinyinHelper.toPinyin("先科"), false))
        mAirList.add(AirModel("熊猫", PinyinHelper.toPinyin("熊猫"), false))
        mAirList.add(AirModel("西冷", PinyinHelper.toPinyin("西冷"), false))
        mAirList.add(AirModel("新凌l", PinyinHelper.toPinyin("新凌l"), false))
        mAirList.add(AirModel("新世纪", PinyinHelper.toPinyin("新世纪"), false))
        mAirList.add(AirModel("新诺", PinyinHelper.toPinyin("新诺"), false))
        mAirList.add(AirModel("先锋", PinyinHelper.toPinyin("先锋"), false))
        mAirList.add(AirModel("西湖", PinyinHelper.toPinyin("西湖"), false))

        mAirList.add(AirModel("耀马", PinyinHelper.toPinyin("耀马"),true))

        mAirList.add(AirModel("迎燕", PinyinHelper.toPinyin("迎燕"), false))
        mAirList.add(AirModel("樱花", PinyinHelper.toPinyin("樱花"), false))
        mAirList.add(AirModel("伊莱克斯", PinyinHelper.toPinyin("伊莱克斯"), false))
        mAirList.add(AirModel("约克", PinyinHelper.toPinyin("约克"), false))
        mAirList.add(AirModel("扬子", PinyinHelper.toPinyin("扬子"), false))
        mAirList.add(AirModel("玉兔", PinyinHelper.toPinyin("玉兔"), false))
        mAirList.add(AirModel("云雅", PinyinHelper.toPinyin("云雅"), false))
        mAirList.add(AirModel("亚都", PinyinHelper.toPinyin("亚都"), false))
        mAirList.add(AirModel("宇电科技", PinyinHelper.toPinyin("宇电科技"), false))
        mAirList.add(AirModel("移动", PinyinHelper.toPinyin("移动"), false))

        // Z closes the list. A brand appended after this point would fall outside the A-to-Z block
        // order kept above.
        mAirList.add(AirModel("佐丹", PinyinHelper.toPinyin("佐丹"),true))

        mAirList.add(AirModel("志高", PinyinHelper.toPinyin("志高"), false))
        mAirList.add(AirModel("中意", PinyinHelper.toPinyin("中意"), false))

        // Returns the backing MutableList itself, typed as List, so callers cannot add through
        // this type. Even so, what they see is replaced by the next airList read.
        return mAirList
    }

    //获取电风扇数据
    val fanList: List<AirModel> get() {
        // Same clear-then-fill pattern as airList. This getter only touches mFanList, so reading
        // fans never disturbs the air or TV lists.
        mFanList.clear()
        // Fan entries are single brands in A-to-Z order of romanised initials, and true again
        // marks the first entry of each initial run. For example, the three A entries give true,
        // false, false, and the lone B entry is true. There are no entries for E, I, J, N, O, P,
        // Q, U, V or W.
        mFanList.add(AirModel("奥克斯", PinyinHelper.toPinyin("奥克斯"), true))
        mFanList.add(AirModel("艾美特", PinyinHelper.toPinyin("艾美特"), false))
        mFanList.add(AirModel("澳柯玛", PinyinHelper.toPinyin("澳柯玛"), false))
        mFanList.add(AirModel("百奥耐尔", PinyinHelper.toPinyin("百奥耐尔"), true))
        mFanList.add(AirModel("创维", PinyinHelper.toPinyin("创维"), true))
        mFanList.add(AirModel("长城", PinyinHelper.toPinyin("长城"), false))
        mFanList.add(AirModel("灿坤", PinyinHelper.toPinyin("灿坤"), false))
        mFanList.add(AirModel("多丽", PinyinHelper.toPinyin("多丽"), true))
        mFanList.add(AirModel("戴森", PinyinHelper.toPinyin("戴森"), false))
        mFanList.add(AirModel("富士宝", PinyinHelper.toPinyin("富士宝"), true))
        mFanList.add(AirModel("冠凌", PinyinHelper.toPinyin("冠凌"), true))
        mFanList.add(AirModel("格力", PinyinHelper.toPinyin("格力"), false))
        mFanList.add(AirModel("海尔", PinyinHelper.toPinyin("海尔"), true))
        mFanList.add(AirModel("华生", PinyinHelper.toPinyin("华生"), false))
        mFanList.add(AirModel("霍尼韦尔", PinyinHelper.toPinyin("霍尼韦尔"), false))
        mFanList.add(AirModel("华凌", PinyinHelper.toPinyin("华凌"), false))
        mFanList.add(AirModel("华宝", PinyinHelper.toPinyin("华宝"), false))
        mFanList.add(AirModel("科龙", PinyinHelper.toPinyin("科龙"), true))
        mFanList.add(AirModel("联创", PinyinHelper.toPinyin("联创"), true))
        mFanList.add(AirModel("骆驼", PinyinHelper.toPinyin("骆驼"), false))
        mFanList.add(AirModel("美的", PinyinHelper.toPinyin("美的"), true))
        mFanList.add(AirModel("荣事达", PinyinHelper.toPinyin("荣事达"), true))
        mFanList.add(AirModel("容声", PinyinHelper.toPinyin("容声"), false))
        mFanList.add(AirModel("赛亿", PinyinHelper.toPinyin("赛亿"), true))
        mFanList.add(AirModel("松下", PinyinHelper.toPinyin("松下"), false))
        mFanList.add(AirModel("TCL", PinyinHelper.toPinyin("TCL"), true))
        mFanList.add(AirModel("小天鹅", PinyinHelper.toPinyin("小天鹅"), true))
        mFanList.add(AirModel("夏普", PinyinHelper.toPinyin("夏普"), false))
        mFanList.add(AirModel("新飞", PinyinHelper.toPinyin("新飞"), false))
        mFanList.add(AirModel("先锋", PinyinHelper.toPinyin("先锋"), false))
        mFanList.add(AirModel("永生", PinyinHelper.toPinyin("永生"), true))
        mFanList.add(AirModel("钻石", PinyinHelper.toPinyin("钻石"), true))
        // Returns the shared backing list, which now holds 32 entries.
        return mFanList
    }

    //获取空调热门数据
    val hotAirList: List<AirModel> get() {
        // Hot lists are rebuilt the same way but use the one-argument AirModel constructor, so no
        // toPinyin call is made and the other fields take whatever defaults AirModel declares.
        // Every name added here also occurs in airList.
        mAirHotList.clear()
        // Callers receive the entries in this order. Unlike the full lists, these are not grouped
        // by initial.
        mAirHotList.add(AirModel("格力"))
        mAirHotList.add(AirModel("奥克斯"))
        mAirHotList.add(AirModel("海信"))
        mAirHotList.add(AirModel("海尔"))
        mAirHotList.add(AirModel("格兰仕"))
        mAirHotList.add(AirModel("科龙"))
        mAirHotList.add(AirModel("TCL"))
        mAirHotList.add(AirModel("志高"))
        mAirHotList.add(AirModel("长虹"))
        // Nine entries on return, each a new AirModel instance created by this read.
        return mAirHotList
    }

    //获取电风扇热门数据
    val hotFanList: List<AirModel> get() {
        // Rebuilt on every read, like hotAirList. The first five names and the last one are the
        // same strings as in hotAirList; only positions six to eight differ. Positions three, five
        // and nine have no matching name in fanList, so a hot entry need not have a full-list
        // counterpart.
        mFanHotList.clear()
        mFanHotList.add(AirModel("格力"))
        mFanHotList.add(AirModel("奥克斯"))
        mFanHotList.add(AirModel("海信"))
        mFanHotList.add(AirModel("海尔"))
        mFanHotList.add(AirModel("格兰仕"))
        mFanHotList.add(AirModel("戴森"))
        mFanHotList.add(AirModel("美的"))
        mFanHotList.add(AirModel("小天鹅"))
        mFanHotList.add(AirModel("长虹"))
        return mFanHotList
    }

    //获取电视热门数据
    val hotTvList: List<AirModel> get() {
        // Built the same way as the other hot lists. Every name added here also occurs in tvList.
        mTvHotList.clear()
        mTvHotList.add(AirModel("创维"))
        mTvHotList.add(AirModel("长虹"))
        mTvHotList.add(AirModel("海信"))
        mTvHotList.add(AirModel("海尔"))
        mTvHotList.add(AirModel("华为"))
        mTvHotList.add(AirModel("小米"))
        mTvHotList.add(AirModel("康佳"))
        mTvHotList.add(AirModel("联想"))
        mTvHotList.add(AirModel("长虹"))

        // Returns the shared mTvHotList, which holds the nine entries added above.
        return mTvHotList
    }

    //获取电视数据

    val tvList: List<AirModel> get() {
        // Cleared and refilled on each read, like the other full lists. This getter is declared
        // after the hot-list getters, but nothing depends on that order.
        mTvList.clear()
        // TV entries are single brands in A-to-Z order of romanised initials, with true on the
        // first entry of each initial run. The two A entries give true then false, and the lone O
        // entry is true.
        mTvList.add(AirModel("安美特", PinyinHelper.toPinyin("安美特"), true))
        mTvList.add(AirModel("爱灵希", PinyinHelper.toPinyin("爱灵希"), false))
        // A name may mix Chinese and Latin characters; the whole string, Latin part included, is
        // passed to toPinyin.
        mTvList.add(AirModel("暴风TV", PinyinHelper.toPinyin("暴风TV"), true))
        mTvList.add(AirModel("博一格智能", PinyinHelper.toPinyin("博一格智能"), false))
        mTvList.add(AirModel("创维", PinyinHelper.toPinyin("创维"), true))
        mTvList.add(AirModel("长虹", PinyinHelper.toPinyin("长虹"), false))
        mTvList.add(AirModel("东芝", PinyinHelper.toPinyin("东芝"), true))
        mTvList.add(AirModel("风行电视", PinyinHelper.toPinyin("风行电视"), true))
        mTvList.add(AirModel("飞利浦", PinyinHelper.toPinyin("飞利浦"), false))
        // Same mixed-script case as above, with the Latin part at the end of the name. The entry
        // stays in the G block, which is decided by the Chinese initial.
        mTvList.add(AirModel("冠捷AOC", PinyinHelper.toPinyin("冠捷AOC"), true))
        mTvList.add(AirModel("海信", PinyinHelper.toPinyin("海信"), true))
        mTvList.add(AirModel("华为", PinyinHelper.toPinyin("华为"), false))
        mTvList.add(AirModel("海尔", PinyinHelper.toPinyin("海尔"), false))
        mTvList.add(AirModel("惠科", PinyinHelper.toPinyin("惠科"), false))
        mTvList.add(AirModel("九洲", PinyinHelper.toPinyin("九洲"), true))
        mTvList.add(AirModel("康佳", PinyinHelper.toPinyin("康佳"), true))
        mTvList.add(AirModel("酷开", PinyinHelper.toPinyin("酷开"), false))
        mTvList.add(AirModel("LG", PinyinHelper.toPinyin("LG"), true))
        mTvList.add(AirModel("联想", PinyinHelper.toPinyin("联想"), false))
        mTvList.add(AirModel("麦凯龙", PinyinHelper.toPinyin("麦凯龙"), true))
        mTvList.add(AirModel("OPPO", PinyinHelper.toPinyin("OPPO"), true))
        mTvList.add(AirModel("清华同方", PinyinHelper.toPinyin("清华同方"), true))
        mTvList.add(AirModel("荣耀", PinyinHelper.toPinyin("荣耀"), true))
        mTvList.add(AirModel("索尼", PinyinHelper.toPinyin("索尼"), true))
        mTvList.add(AirModel("三星", PinyinHelper.toPinyin("三星"), false))
        mTvList.add(AirModel("松下", PinyinHelper.toPinyin("松下"), false))
        mTvList.add(AirModel("TCL", PinyinHelper.toPinyin("TCL"), true))
        mTvList.add(AirModel("微鲸", PinyinHelper.toPinyin("微鲸"), true))
        mTvList.add(AirModel("小米", PinyinHelper.toPinyin("小米"), true))
        mTvList.add(AirModel("夏普", PinyinHelper.toPinyin("夏普"), false))
        mTvList.add(AirModel("易维视", PinyinHelper.toPinyin("易维视"), true))
        mTvList.add(AirModel("兆驰", PinyinHelper.toPinyin("兆驰"), true))
        // Returns the shared backing list with 32 entries. Reading tvList again empties and
        // refills this same object.
        return mTvList
    }
}
