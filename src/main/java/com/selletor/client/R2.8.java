package com.selletor.client;

/**
 * Holds int constants grouped by kind in the nested classes below. Every field is static final
 * with a literal initializer, so each is a compile-time constant. Java copies such values into any
 * class that reads them when that class is compiled. A class compiled against an older value keeps
 * the old number until it is rebuilt, so changing a number here means rebuilding every user. Being
 * constants, they are also legal as annotation element values and switch case labels, where a
 * plain static field would not compile.
 */
public final class R2 {

    /**
     * The lowercase name is part of how callers refer to these values, as R2.color.<name>;
     * renaming the class breaks every such reference. Values here cover 1566 through 1907 with no
     * gaps and no repeats: 342 fields for 342 numbers. That lets a value map back to exactly one
     * name.
     */
    public static final class color{
        /**
         * Declaration order is not numeric order in this first group. This field and the next hold
         * 1568 and 1569, while 1566 and 1567 appear further down. Nothing here depends on the
         * order of the lines, only on each number being unique. A new entry must take a number not
         * yet used in this class, whatever line it goes on.
         */
        public static final int abc_btn_colored_borderless_text_material = 1568;
        public static final int abc_btn_colored_text_material = 1569;
        public static final int abc_search_url_text_normal = 1580;
        public static final int abc_search_url_text_pressed = 1581;
        public static final int abc_search_url_text_selected = 1582;
        public static final int abc_tint_btn_checkable = 1585;
        public static final int abc_tint_default = 1586;
        public static final int abc_tint_edittext = 1587;
        /**
         * These two fill 1566 and 1567, the lowest values in this class. The block up to
         * abc_tint_switch_track fills 1566 through 1590 out of line order. From
         * accent_material_dark on, values rise by one per line.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1566;
        public static final int abc_background_cache_hint_selector_material_light = 1567;
        public static final int abc_color_highlight_material = 1570;
        public static final int abc_decor_view_status_guard = 1571;
        public static final int abc_decor_view_status_guard_light = 1572;
        public static final int abc_hint_foreground_material_dark = 1573;
        public static final int abc_hint_foreground_material_light = 1574;
        public static final int abc_primary_text_disable_only_material_dark = 1575;
        public static final int abc_primary_text_disable_only_material_light = 1576;
        public static final int abc_primary_text_material_dark = 1577;
        public static final int abc_primary_text_material_light = 1578;
        public static final int abc_search_url_text = 1579;
        public static final int abc_secondary_text_material_dark = 1583;
        public static final int abc_secondary_text_material_light = 1584;
        public static final int abc_tint_seek_thumb = 1588;
        public static final int abc_tint_spinner = 1589;
        public static final int abc_tint_switch_track = 1590;
        /**
         * From here to the end of the class each line is one more than the line above. The range
         * runs from 1591 on this line to 1907 on the last, so inserting a field in the middle
         * means renumbering everything after it or reusing a free number.
         */
        public static final int accent_material_dark = 1591;
        public static final int accent_material_light = 1592;
        public static final int advert_page_bg = 1593;
        public static final int advert_page_text = 1594;
        public static final int androidx_core_ripple_material_light = 1595;
        public static final int androidx_core_secondary_text_default_material_light = 1596;
        public static final int background_floating_material_dark = 1597;
        public static final int background_floating_material_light = 1598;
        public static final int background_material_dark = 1599;
        public static final int background_material_light = 1600;
        public static final int bg_color_f3efeb = 1601;
        public static final int bg_gray_dfd9d9 = 1602;
        public static final int bg_red = 1603;
        public static final int black = 1604;
        public static final int black_282626 = 1605;
        public static final int black_333333 = 1606;
        public static final int blue = 1607;
        public static final int blue_btn_bg_pressed_color = 1608;
        public static final int blue_press = 1609;
        public static final int blue_release = 1610;
        public static final int bright_foreground_disabled_material_dark = 1611;
        public static final int bright_foreground_disabled_material_light = 1612;
        public static final int bright_foreground_inverse_material_dark = 1613;
        public static final int bright_foreground_inverse_material_light = 1614;
        public static final int bright_foreground_material_dark = 1615;
        public static final int bright_foreground_material_light = 1616;
        public static final int btn_text_blue = 1617;
        public static final int btn_text_blue_focus = 1618;
        public static final int btn_text_dark_gray = 1619;
        public static final int btn_text_red = 1620;
        public static final int bule_color = 1621;
        public static final int button_background_color_selector = 1622;
        public static final int button_material_dark = 1623;
        public static final int button_material_light = 1624;
        public static final int button_text_color = 1625;
        public static final int cardview_dark_background = 1626;
        public static final int cardview_light_background = 1627;
        public static final int cardview_shadow_end_color = 1628;
        public static final int cardview_shadow_start_color = 1629;
        public static final int checkbox_themeable_attribute_color = 1630;
        public static final int chinaums_gray_line = 1631;
        /**
         * Names in this run differ only in the final letter and map to consecutive values, 1632
         * through 1643. A one-letter slip in a reference still compiles but picks the neighbouring
         * constant.
         */
        public static final int colorA = 1632;
        public static final int colorB = 1633;
        public static final int colorC = 1634;
        public static final int colorD = 1635;
        public static final int colorE = 1636;
        public static final int colorF = 1637;
        public static final int colorG = 1638;
        public static final int colorH = 1639;
        public static final int colorI = 1640;
        public static final int colorJ = 1641;
        public static final int colorK = 1642;
        public static final int colorL = 1643;
        public static final int color_151515 = 1644;
        public static final int color_212121 = 1645;
        /**
         * color_222 and color_222222 on the next line are separate fields with separate values,
         * 1646 and 1647. A shorter name does not alias a longer one.
         */
        public static final int color_222 = 1646;
        public static final int color_222222 = 1647;
        public static final int color_262930 = 1648;
        public static final int color_2890FF = 1649;
        public static final int color_2a2927 = 1650;
        public static final int color_333333 = 1651;
        public static final int color_36C2CF = 1652;
        public static final int color_373737 = 1653;
        public static final int color_3A99E9 = 1654;
        public static final int color_3D3E3E = 1655;
        public static final int color_4A4A4A = 1656;
        public static final int color_5280F6 = 1657;
        public static final int color_52CCC5 = 1658;
        public static final int color_555 = 1659;
        public static final int color_5C3227 = 1660;
        /**
         * Java names are case-sensitive, so color_62676F here and color_62676f below are two
         * distinct constants, 1661 and 1662. Choosing one over the other gives a different number.
         * color_737A80 and color_737a80 follow the same pattern, as do color_ff604c and
         * color_ff604c_.
         */
        public static final int color_62676F = 1661;
        public static final int color_62676f = 1662;
        public static final int color_666666 = 1663;
        public static final int color_673E06 = 1664;
        public static final int color_6C5334 = 1665;
        public static final int color_737A80 = 1666;
        public static final int color_737a80 = 1667;
        public static final int color_7ec99e = 1668;
        public static final int color_888 = 1669;
        public static final int color_888888 = 1670;
        public static final int color_91979E = 1671;
        public static final int color_959BA6 = 1672;
        public static final int color_999 = 1673;
        public static final int color_A35200 = 1674;
        public static final int color_AAA = 1675;
        public static final int color_B07D3F = 1676;
        public static final int color_B9BDC5 = 1677;
        public static final int color_D7D4CF = 1678;
        public static final int color_E2BA8D = 1679;
        public static final int color_E5E5E5 = 1680;
        public static final int color_E6E7EB = 1681;
        public static final int color_E98400 = 1682;
        public static final int color_EBAE42 = 1683;
        public static final int color_F1D5B0 = 1684;
        public static final int color_F2F3FA = 1685;
        public static final int color_F4F5F7 = 1686;
        public static final int color_F63737 = 1687;
        public static final int color_F6F6F8 = 1688;
        public static final int color_F7F7F7 = 1689;
        public static final int color_FCF7F1 = 1690;
        public static final int color_FE5858 = 1691;
        public static final int color_FF3434 = 1692;
        public static final int color_FFB400 = 1693;
        public static final int color_FFDAB3 = 1694;
        public static final int color_FFE9B2 = 1695;
        public static final int color_FFFFFF = 1696;
        public static final int color_a1a1a1 = 1697;
        public static final int color_black = 1698;
        public static final int color_blue_light_3295E8 = 1699;
        public static final int color_brown = 1700;
        public static final int color_brown_black = 1701;
        public static final int color_btn_disable = 1702;
        public static final int color_btn_press = 1703;
        public static final int color_cost_garay = 1704;
        public static final int color_d15964 = 1705;
        public static final int color_ddd = 1706;
        public static final int color_e47f4d = 1707;
        public static final int color_e5ebf2 = 1708;
        public static final int color_e6402b = 1709;
        public static final int color_ff604c = 1710;
        public static final int color_ff604c_ = 1711;
        public static final int color_ffbfb7 = 1712;
        public static final int color_gray = 1713;
        public static final int color_light_black = 1714;
        public static final int color_light_blue = 1715;
        public static final int color_light_gray = 1716;
        public static final int color_light_orange_six = 1717;
        public static final int color_new_yelwers = 1718;
        public static final int color_new_yelwers_text = 1719;
        public static final int color_over_light_garay = 1720;
        public static final int color_theme = 1721;
        public static final int color_theme_btn = 1722;
        public static final int color_theme_disable = 1723;
        public static final int color_theme_focus = 1724;
        public static final int color_theme_second = 1725;
        public static final int color_white = 1726;
        public static final int common_bg = 1727;
        public static final int common_btn_bg = 1728;
        public static final int common_btn_bg_disable = 1729;
        public static final int common_btn_bg_pressed = 1730;
        public static final int common_btn_disable = 1731;
        public static final int common_btn_enable = 1732;
        public static final int common_dark_gray = 1733;
        public static final int common_light_gray = 1734;
        public static final int common_line = 1735;
        public static final int common_line_grayish = 1736;
        public static final int common_new_line_grayish = 1737;
        public static final int common_share_lin_color = 1738;
        public static final int common_top_bg = 1739;
        public static final int crop__button_bar = 1740;
        public static final int crop__button_text = 1741;
        public static final int crop__selector_focused = 1742;
        public static final int crop__selector_pressed = 1743;
        public static final int cyan = 1744;
        public static final int default_bg = 1745;
        public static final int design_bottom_navigation_shadow_color = 1746;
        public static final int design_box_stroke_color = 1747;
        public static final int design_dark_default_color_background = 1748;
        public static final int design_dark_default_color_error = 1749;
        public static final int design_dark_default_color_on_background = 1750;
        public static final int design_dark_default_color_on_error = 1751;
        public static final int design_dark_default_color_on_primary = 1752;
        public static final int design_dark_default_color_on_secondary = 1753;
        public static final int design_dark_default_color_on_surface = 1754;
        public static final int design_dark_default_color_primary = 1755;
        public static final int design_dark_default_color_primary_dark = 1756;
        public static final int design_dark_default_color_primary_variant = 1757;
        public static final int design_dark_default_color_secondary = 1758;
        public static final int design_dark_default_color_secondary_variant = 1759;
        public static final int design_dark_default_color_surface = 1760;
        public static final int design_default_color_background = 1761;
        public static final int design_default_color_error = 1762;
        public static final int design_default_color_on_background = 1763;
        public static final int design_default_color_on_error = 1764;
        public static final int design_default_color_on_primary = 1765;
        public static final int design_default_color_on_secondary = 1766;
        public static final int design_default_color_on_surface = 1767;
        public static final int design_default_color_primary = 1768;
        public static final int design_default_color_primary_dark = 1769;
        public static final int design_default_color_primary_variant = 1770;
        public static final int design_default_color_secondary = 1771;
        public static final int design_default_color_secondary_variant = 1772;
        public static final int design_default_color_surface = 1773;
        public static final int design_error = 1774;
        public static final int design_fab_shadow_end_color = 1775;
        public static final int design_fab_shadow_mid_color = 1776;
        public static final int design_fab_shadow_start_color = 1777;
        public static final int design_fab_stroke_end_inner_color = 1778;
        public static final int design_fab_stroke_end_outer_color = 1779;
        public static final int design_fab_stroke_top_inner_color = 1780;
        public static final int design_fab_stroke_top_outer_color = 1781;
        public static final int design_icon_tint = 1782;
        public static final int design_snackbar_background_color = 1783;
        public static final int dialog_ani_line_blue = 1784;
        public static final int dialog_blue_theme = 1785;
        public static final int dialog_shadow_bac_color = 1786;
        public static final int dialog_textcolor_selector = 1787;
        public static final int dim_foreground_disabled_material_dark = 1788;
        public static final int dim_foreground_disabled_material_light = 1789;
        public static final int dim_foreground_material_dark = 1790;
        public static final int dim_foreground_material_light = 1791;
        public static final int edittext_hint = 1792;
        public static final int emui_color_gray_1 = 1793;
        public static final int emui_color_gray_10 = 1794;
        public static final int emui_color_gray_7 = 1795;
        public static final int error_color_material_dark = 1796;
        public static final int error_color_material_light = 1797;
        public static final int error_stroke_color = 1798;
        public static final int float_transparent = 1799;
        public static final int foreground_material_dark = 1800;
        public static final int foreground_material_light = 1801;
        public static final int gray = 1802;
        public static final int gray_3c = 1803;
        public static final int gray_96 = 1804;
        public static final int gray_999999 = 1805;
        public static final int gray_aca8a8 = 1806;
        public static final int gray_b9b4ae = 1807;
        public static final int gray_btn_bg_color = 1808;
        public static final int gray_btn_bg_pressed_color = 1809;
        public static final int gray_c1bdbd = 1810;
        public static final int gray_dc = 1811;
        public static final int gray_dd = 1812;
        public static final int gray_eef2f5 = 1813;
        public static final int gray_f7f3f2 = 1814;
        public static final int green = 1815;
        public static final int green_color = 1816;
        /**
         * Fields with the gsh_ prefix run in one unbroken stretch, from 1817 here to 1907 at the
         * end of the class. Some names differ only in case or a suffix, such as gsh_color_4CD664
         * and gsh_color_4CD664_enable. Each still has its own value.
         */
        public static final int gsh_66FFFFFF = 1817;
        public static final int gsh_alpha_gray = 1818;
        public static final int gsh_bgColor_overlay = 1819;
        public static final int gsh_black = 1820;
        public static final int gsh_blue_00ccff_color = 1821;
        public static final int gsh_btn_blue_pressed = 1822;
        public static final int gsh_colorPrimaryDark = 1823;
        public static final int gsh_color_00CA7D = 1824;
        public static final int gsh_color_07C683 = 1825;
        public static final int gsh_color_07D18A = 1826;
        public static final int gsh_color_111111 = 1827;
        public static final int gsh_color_112EB0FF = 1828;
        public static final int gsh_color_1A000000 = 1829;
        public static final int gsh_color_1AF0F7FF = 1830;
        public static final int gsh_color_1AFFFFFF = 1831;
        public static final int gsh_color_1C93FF = 1832;
        public static final int gsh_color_222220 = 1833;
        public static final int gsh_color_222222 = 1834;
        public static final int gsh_color_263459 = 1835;
        public static final int gsh_color_26ffffff = 1836;
        public static final int gsh_color_282828 = 1837;
        public static final int gsh_color_2EB0FF = 1838;
        public static final int gsh_color_2FC25B = 1839;
        public static final int gsh_color_2e2f32 = 1840;
        public static final int gsh_color_33000000 = 1841;
        public static final int gsh_color_333333 = 1842;
        public static final int gsh_color_33b5e5 = 1843;
        public static final int gsh_color_383838 = 1844;
        public static final int gsh_color_3C4366 = 1845;
        public static final int gsh_color_3CC5FF = 1846;
        public static final int gsh_color_3F4A59 = 1847;
        public static final int gsh_color_4C90F7 = 1848;
        public static final int gsh_color_4CD664 = 1849;
        public static final int gsh_color_4CD664_enable = 1850;
        public static final int gsh_color_4D2F82FF = 1851;
        public static final int gsh_color_504E4C = 1852;
        public static final int gsh_color_585858 = 1853;
        public static final int gsh_color_636985 = 1854;
        public static final int gsh_color_666666 = 1855;
        public static final int gsh_color_707680 = 1856;
        public static final int gsh_color_80FFFFFF = 1857;
        public static final int gsh_color_8E8E93 = 1858;
        public static final int gsh_color_99000000 = 1859;
        public static final int gsh_color_999999 = 1860;
        public static final int gsh_color_9b9b9b = 1861;
        public static final int gsh_color_A1AAB3 = 1862;
        public static final int gsh_color_B3B3B3 = 1863;
        public static final int gsh_color_B7B7B7 = 1864;
        public static final int gsh_color_BBBBBB = 1865;
        public static final int gsh_color_CC000000 = 1866;
        public static final int gsh_color_CCFFFFFF = 1867;
        public static final int gsh_color_D6D6D6 = 1868;
        public static final int gsh_color_D8D8D8 = 1869;
        public static final int gsh_color_DADDE8 = 1870;
        public static final int gsh_color_DCDEE3 = 1871;
        public static final int gsh_color_DEA759 = 1872;
        public static final int gsh_color_DEDEDE = 1873;
        public static final int gsh_color_E2E6F1 = 1874;
        public static final int gsh_color_E5E5E5 = 1875;
        public static final int gsh_color_E5E5E5_enable = 1876;
        public static final int gsh_color_E6000000 = 1877;
        public static final int gsh_color_E60B0D = 1878;
        public static final int gsh_color_E6AF29 = 1879;
        public static final int gsh_color_E6DFCA = 1880;
        public static final int gsh_color_E6E7EB = 1881;
        public static final int gsh_color_E6FFFFFF = 1882;
        public static final int gsh_color_E8E8E8 = 1883;
        public static final int gsh_color_E9F2FF = 1884;
        public static final int gsh_color_EAEAEA = 1885;
        public static final int gsh_color_EEEEEE = 1886;
        public static final int gsh_color_F0F0F0 = 1887;
        public static final int gsh_color_F0FAFF = 1888;
        public static final int gsh_color_F3F4F7 = 1889;
        public static final int gsh_color_F3F5FB = 1890;
        public static final int gsh_color_F4333C = 1891;
        public static final int gsh_color_F5F5F7 = 1892;
        public static final int gsh_color_F63737 = 1893;
        public static final int gsh_color_F6F7FA = 1894;
        public static final int gsh_color_F8F9FC = 1895;
        public static final int gsh_color_FAB114 = 1896;
        public static final int gsh_color_FD8D8D8 = 1897;
        public static final int gsh_color_FD9B07 = 1898;
        public static final int gsh_color_FEBF01 = 1899;
        public static final int gsh_color_FF4D4D = 1900;
        public static final int gsh_color_FFAAAAAA = 1901;
        public static final int gsh_color_FFD6D6 = 1902;
        public static final int gsh_color_FFD88A = 1903;
        public static final int gsh_color_FFE8E8E8 = 1904;
        public static final int gsh_color_FFFFFF = 1905;
        public static final int gsh_color_cc141f33 = 1906;
        public static final int gsh_color_cccccc = 1907;
    }

    /**
     * Values here cover 3329 through 3446, one per line in declaration order, 118 fields in all.
     * The range does not overlap the color range, so no number is shared between the two classes.
     * Even so, a value alone does not say which class it came from unless the ranges stay apart.
     */
    public static final class dimen{
        /**
         * Lowest value in this class. Each following line adds one, so a field's value equals 3329
         * plus its position counted from zero. For example, public_space_value_0 is the twelfth
         * field, at position 11, and holds 3340.
         */
        public static final int pickerview_labelsize = 3329;
        public static final int pickerview_lable_padding = 3330;
        public static final int pickerview_padding = 3331;
        public static final int pickerview_textsize = 3332;
        public static final int pickerview_topbar_btn_textsize = 3333;
        public static final int pickerview_topbar_height = 3334;
        public static final int pickerview_topbar_paddingleft = 3335;
        public static final int pickerview_topbar_paddingright = 3336;
        public static final int pickerview_topbar_title_textsize = 3337;
        public static final int praise_main_margin = 3338;
        public static final int progress_circle_radius = 3339;
        /**
         * In these names an underscore between digits stands where a decimal point cannot appear
         * in a Java identifier, as in public_space_value_0_5 and public_space_value_3_8. The lines
         * are ordered by name as text rather than by the number in the name, so _10 and _100 come
         * before _12, _2 before _20, and _3 before _30.
         */
        public static final int public_space_value_0 = 3340;
        public static final int public_space_value_0_3 = 3341;
        public static final int public_space_value_0_5 = 3342;
        public static final int public_space_value_0_7 = 3343;
        public static final int public_space_value_1 = 3344;
        public static final int public_space_value_10 = 3345;
        public static final int public_space_value_100 = 3346;
        public static final int public_space_value_12 = 3347;
        public static final int public_space_value_120 = 3348;
        public static final int public_space_value_125 = 3349;
        public static final int public_space_value_13 = 3350;
        public static final int public_space_value_14 = 3351;
        public static final int public_space_value_15 = 3352;
        public static final int public_space_value_2 = 3353;
        public static final int public_space_value_20 = 3354;
        public static final int public_space_value_23 = 3355;
        public static final int public_space_value_25 = 3356;
        public static final int public_space_value_27 = 3357;
        public static final int public_space_value_3 = 3358;
        public static final int public_space_value_3_8 = 3359;
        public static final int public_space_value_30 = 3360;
        public static final int public_space_value_35 = 3361;
        public static final int public_space_value_4 = 3362;
        public static final int public_space_value_40 = 3363;
        public static final int public_space_value_45 = 3364;
        public static final int public_space_value_5 = 3365;
        public static final int public_space_value_50 = 3366;
        public static final int public_space_value_55 = 3367;
        public static final int public_space_value_6 = 3368;
        public static final int public_space_value_61 = 3369;
        public static final int public_space_value_62 = 3370;
        public static final int public_space_value_65 = 3371;
        public static final int public_space_value_68 = 3372;
        public static final int public_space_value_7 = 3373;
        public static final int public_space_value_70 = 3374;
        public static final int public_space_value_8 = 3375;
        public static final int public_space_value_80 = 3376;
        public static final int public_space_value_9 = 3377;
        public static final int public_space_value_90 = 3378;
        /**
         * Same text ordering as the spacing run above: public_textsize_value_10 holds 3379 and
         * each listed size follows with the next value. Sizes missing from the name sequence
         * simply have no field, so there is no gap in the numbers to fill.
         */
        public static final int public_textsize_value_10 = 3379;
        public static final int public_textsize_value_12 = 3380;
        public static final int public_textsize_value_13 = 3381;
        public static final int public_textsize_value_14 = 3382;
        public static final int public_textsize_value_15 = 3383;
        public static final int public_textsize_value_16 = 3384;
        public static final int public_textsize_value_18 = 3385;
        public static final int public_textsize_value_19 = 3386;
        public static final int public_textsize_value_20 = 3387;
        public static final int public_textsize_value_24 = 3388;
        public static final int refresh_footer_height = 3389;
        public static final int small_text_size = 3390;
        public static final int smaller_size = 3391;
        public static final int smaller_text_size = 3392;
        /**
         * sp_12, public_textsize_value_12 and text_12_sp are three distinct fields with values
         * 3393, 3380 and 3417. A matching number in the name does not make them interchangeable
         * where code compares or switches on the value.
         */
        public static final int sp_12 = 3393;
        public static final int sp_13 = 3394;
        public static final int sp_14 = 3395;
        public static final int sp_16 = 3396;
        public static final int sp_17 = 3397;
        public static final int subtitle_corner_radius = 3398;
        public static final int subtitle_outline_width = 3399;
        public static final int subtitle_shadow_offset = 3400;
        public static final int subtitle_shadow_radius = 3401;
        public static final int test_dimen = 3402;
        public static final int test_mtrl_calendar_day_cornerSize = 3403;
        public static final int test_navigation_bar_active_item_max_width = 3404;
        public static final int test_navigation_bar_active_item_min_width = 3405;
        public static final int test_navigation_bar_active_text_size = 3406;
        public static final int test_navigation_bar_elevation = 3407;
        public static final int test_navigation_bar_height = 3408;
        public static final int test_navigation_bar_icon_size = 3409;
        public static final int test_navigation_bar_item_max_width = 3410;
        public static final int test_navigation_bar_item_min_width = 3411;
        public static final int test_navigation_bar_label_padding = 3412;
        public static final int test_navigation_bar_shadow_height = 3413;
        public static final int test_navigation_bar_text_size = 3414;
        /**
         * This run also sorts by name text, so text_10_sp through text_50_sp come before
         * text_6_sp, text_8_sp and text_9_sp at the end. text_34_px sits among the _sp names with
         * value 3430, so it lies inside the same unbroken sequence.
         */
        public static final int text_10_sp = 3415;
        public static final int text_11_sp = 3416;
        public static final int text_12_sp = 3417;
        public static final int text_13_sp = 3418;
        public static final int text_14_sp = 3419;
        public static final int text_15_sp = 3420;
        public static final int text_16_sp = 3421;
        public static final int text_17_sp = 3422;
        public static final int text_18_sp = 3423;
        public static final int text_20_sp = 3424;
        public static final int text_22_sp = 3425;
        public static final int text_24_sp = 3426;
        public static final int text_25_sp = 3427;
        public static final int text_26_sp = 3428;
        public static final int text_32_sp = 3429;
        public static final int text_34_px = 3430;
        public static final int text_36_sp = 3431;
        public static final int text_50_sp = 3432;
        public static final int text_6_sp = 3433;
        public static final int text_8_sp = 3434;
        public static final int text_9_sp = 3435;
        public static final int tooltip_corner_radius = 3436;
        public static final int tooltip_horizontal_padding = 3437;
        public static final int tooltip_margin = 3438;
        public static final int tooltip_precise_anchor_extra_offset = 3439;
        public static final int tooltip_precise_anchor_threshold = 3440;
        public static final int tooltip_vertical_padding = 3441;
        public static final int tooltip_y_offset_non_touch = 3442;
        public static final int tooltip_y_offset_touch = 3443;
        public static final int widget_margin = 3444;
        public static final int xlarge_text_size = 3445;
        /**
         * Highest value in this class, 3446. A new field appended after it would take 3447 and
         * keep the range free of gaps.
         */
        public static final int zxl_flashlight_margin_top = 3446;
    }
}
