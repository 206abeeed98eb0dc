/*
 * Holds a fixed table of Chinese provinces, each with its abbreviation, division code and city
 * names, built from string literals the first time the list is asked for. The private helper p
 * turns one row of arguments into a ProvinceBean whose cities are each wrapped in a CityBean. The
 * lazy property collects 34 rows written in ascending code order. getProvinceList hands out that
 * same list object on every call, so all callers share it and see the same order.
 */
package com.chaos.module_coolcash.common.utils

import com.chaos.module_coolcash.common.model.CityBean
import com.chaos.module_coolcash.common.model.ProvinceBean

/**
 * The provinces of China (provinces, autonomous regions, municipalities and special administrative
 * regions) with their cities, for the province/city picker of a receiver in China. Each province
 * has its division code and its one-character abbreviation; every province has at least one city.
 */
object ProvinceBeanUtil {

    /**
     * Builds one province from its name, abbreviation, code and any number of city names. The
     * vararg keeps each row to a single call, and map keeps the cities in the order written, so
     * Hebei's first city is Shijiazhuang. No value is checked. An empty vararg would give a
     * province with no cities. A name repeated in two provinces stays as a separate entry in each:
     * Taizhou is under both Jiangsu and Zhejiang, and Suzhou under both Jiangsu and Anhui.
     */
    private fun p(name: String, abbreviate: String, code: String, vararg cities: String) =
        ProvinceBean(name, abbreviate, code, cities.map { CityBean(it) })

    /**
     * Built on first access through getProvinceList, not when the object loads. Kotlin's default
     * lazy is synchronized, so two threads asking at once still get one list, and every later call
     * returns that same instance through the read-only List type.
     */
    private val provinces: List<ProvinceBean> by lazy {
        // The rows run from code 110000 up to 820000. The codes are strings and nothing sorts
        // them, so this order comes only from how the rows are written. Beijing, Tianjin,
        // Shanghai, Chongqing, Hong Kong and Macao list their own name again as their only city,
        // so a city picker has one entry to show for them.
        listOf(
            p("Beijing", "京", "110000", "Beijing"),
            p("Tianjin", "津", "120000", "Tianjin"),
            p("Hebei", "冀", "130000", "Shijiazhuang", "Tangshan", "Qinhuangdao", "Handan", "Xingtai", "Baoding",
                "Zhangjiakou", "Chengde", "Cangzhou", "Langfang", "Hengshui"),
            p("Shanxi", "晋", "140000", "Taiyuan", "Datong", "Yangquan", "Changzhi", "Jincheng", "Shuozhou",
                "Jinzhong", "Yuncheng", "Xinzhou", "Linfen", "Lvliang"),
            p("Inner Mongolia", "蒙", "150000", "Hohhot", "Baotou", "Wuhai", "Chifeng", "Tongliao", "Ordos",
                "Hulunbuir", "Bayannur", "Ulanqab", "Hinggan", "Xilingol", "Alxa"),
            p("Liaoning", "辽", "210000", "Shenyang", "Dalian", "Anshan", "Fushun", "Benxi", "Dandong", "Jinzhou",
                "Yingkou", "Fuxin", "Liaoyang", "Panjin", "Tieling", "Chaoyang", "Huludao"),
            p("Jilin", "吉", "220000", "Changchun", "Jilin", "Siping", "Liaoyuan", "Tonghua", "Baishan", "Songyuan",
                "Baicheng", "Yanbian"),
            p("Heilongjiang", "黑", "230000", "Harbin", "Qiqihar", "Jixi", "Hegang", "Shuangyashan", "Daqing",
                "Yichun", "Jiamusi", "Qitaihe", "Mudanjiang", "Heihe", "Suihua", "Daxing'anling"),
            p("Shanghai", "沪", "310000", "Shanghai"),
            p("Jiangsu", "苏", "320000", "Nanjing", "Wuxi", "Xuzhou", "Changzhou", "Suzhou", "Nantong",
                "Lianyungang", "Huai'an", "Yancheng", "Yangzhou", "Zhenjiang", "Taizhou", "Suqian"),
            p("Zhejiang", "浙", "330000", "Hangzhou", "Ningbo", "Wenzhou", "Jiaxing", "Huzhou", "Shaoxing",
                "Jinhua", "Quzhou", "Zhoushan", "Taizhou", "Lishui"),
            p("Anhui", "皖", "340000", "Hefei", "Wuhu", "Bengbu", "Huainan", "Ma'anshan", "Huaibei", "Tongling",
                "Anqing", "Huangshan", "Chuzhou", "Fuyang", "Suzhou", "Lu'an", "Bozhou", "Chizhou", "Xuancheng"),
            p("Fujian", "闽", "350000", "Fuzhou", "Xiamen", "Putian", "Sanming", "Quanzhou", "Zhangzhou",
                "Nanping", "Longyan", "Ningde"),
            p("Jiangxi", "赣", "360000", "Nanchang", "Jingdezhen", "Pingxiang", "Jiujiang", "Xinyu", "Yingtan",
                "Ganzhou", "Ji'an", "Yichun", "Fuzhou", "Shangrao"),
            p("Shandong", "鲁", "370000", "Jinan", "Qingdao", "Zibo", "Zaozhuang", "Dongying", "Yantai", "Weifang",
                "Jining", "Tai'an", "Weihai", "Rizhao", "Linyi", "Dezhou", "Liaocheng", "Binzhou", "Heze"),
            p("Henan", "豫", "410000", "Zhengzhou", "Kaifeng", "Luoyang", "Pingdingshan", "Anyang", "Hebi",
                "Xinxiang", "Jiaozuo", "Puyang", "Xuchang", "Luohe", "Sanmenxia", "Nanyang", "Shangqiu", "Xinyang",
                "Zhoukou", "Zhumadian", "Jiyuan"),
            p("Hubei", "鄂", "420000", "Wuhan", "Huangshi", "Shiyan", "Yichang", "Xiangyang", "Ezhou", "Jingmen",
                "Xiaogan", "Jingzhou", "Huanggang", "Xianning", "Suizhou", "Enshi", "Xiantao", "Qianjiang",
                "Tianmen", "Shennongjia"),
            p("Hunan", "湘", "430000", "Changsha", "Zhuzhou", "Xiangtan", "Hengyang", "Shaoyang", "Yueyang",
                "Changde", "Zhangjiajie", "Yiyang", "Chenzhou", "Yongzhou", "Huaihua", "Loudi", "Xiangxi"),
            p("Guangdong", "粤", "440000", "Guangzhou", "Shaoguan", "Shenzhen", "Zhuhai", "Shantou", "Foshan",
                "Jiangmen", "Zhanjiang", "Maoming", "Zhaoqing", "Huizhou", "Meizhou", "Shanwei", "Heyuan",
                "Yangjiang", "Qingyuan", "Dongguan", "Zhongshan", "Chaozhou", "Jieyang", "Yunfu"),
            p("Guangxi", "桂", "450000", "Nanning", "Liuzhou", "Guilin", "Wuzhou", "Beihai", "Fangchenggang",
                "Qinzhou", "Guigang", "Yulin", "Baise", "Hezhou", "Hechi", "Laibin", "Chongzuo"),
            p("Hainan", "琼", "460000", "Haikou", "Sanya", "Sansha", "Danzhou", "Wuzhishan", "Qionghai",
                "Wenchang", "Wanning", "Dongfang"),
            p("Chongqing", "渝", "500000", "Chongqing"),
            p("Sichuan", "川", "510000", "Chengdu", "Zigong", "Panzhihua", "Luzhou", "Deyang", "Mianyang",
                "Guangyuan", "Suining", "Neijiang", "Leshan", "Nanchong", "Meishan", "Yibin", "Guang'an", "Dazhou",
                "Ya'an", "Bazhong", "Ziyang", "Aba", "Garze", "Liangshan"),
            p("Guizhou", "贵", "520000", "Guiyang", "Liupanshui", "Zunyi", "Anshun", "Bijie", "Tongren",
                "Qianxinan", "Qiandongnan", "Qiannan"),
            p("Yunnan", "云", "530000", "Kunming", "Qujing", "Yuxi", "Baoshan", "Zhaotong", "Lijiang", "Pu'er",
                "Lincang", "Chuxiong", "Honghe", "Wenshan", "Xishuangbanna", "Dali", "Dehong", "Nujiang", "Diqing"),
            p("Tibet", "藏", "540000", "Lhasa", "Shigatse", "Chamdo", "Nyingchi", "Shannan", "Nagqu", "Ngari"),
            p("Shaanxi", "陕", "610000", "Xi'an", "Tongchuan", "Baoji", "Xianyang", "Weinan", "Yan'an", "Hanzhong",
                "Yulin", "Ankang", "Shangluo"),
            p("Gansu", "甘", "620000", "Lanzhou", "Jiayuguan", "Jinchang", "Baiyin", "Tianshui", "Wuwei", "Zhangye",
                "Pingliang", "Jiuquan", "Qingyang", "Dingxi", "Longnan", "Linxia", "Gannan"),
            p("Qinghai", "青", "630000", "Xining", "Haidong", "Haibei", "Huangnan", "Hainan", "Golog", "Yushu",
                "Haixi"),
            p("Ningxia", "宁", "640000", "Yinchuan", "Shizuishan", "Wuzhong", "Guyuan", "Zhongwei"),
            p("Xinjiang", "新", "650000", "Urumqi", "Karamay", "Turpan", "Hami", "Changji", "Bortala", "Bayingolin",
                "Aksu", "Kizilsu", "Kashgar", "Hotan", "Ili", "Tacheng", "Altay", "Shihezi"),
            p("Taiwan", "台", "710000", "Taipei", "New Taipei", "Taoyuan", "Taichung", "Tainan", "Kaohsiung",
                "Keelung", "Hsinchu", "Chiayi"),
            p("Hong Kong", "港", "810000", "Hong Kong"),
            p("Macao", "澳", "820000", "Macao")
        )
    }

    /** The provinces in division-code order; the list is built once and shared. */
    @JvmStatic
    fun getProvinceList(): List<ProvinceBean> = provinces
}
