/*
 * Holds eighty-one shared libGDX Color constants, each built once when the class first loads, from
 * a packed int whose bytes, from most to least significant, are red, green, blue and alpha.
 */
package com.vallelin.firecrush3d.shared;

import com.badlogic.gdx.graphics.Color;

/** Shared colours, each given as a packed RGBA8888 value. */
public class Palette {
    /**
     * Color(int) unpacks the int into four float channels in 0..1 by dividing each byte by 255, so
     * the stored object keeps floats rather than the int.
     */
    public static final Color palette01 = new Color(13154047);
    public static final Color palette02 = new Color(132214015);
    /**
     * A negative literal only means the top byte, red, is 128 or more; Java has no unsigned int
     * literal, so such values appear in two's complement form.
     */
    public static final Color palette03 = new Color(-1772822273);
    public static final Color palette04 = new Color(986142975);
    /**
     * Each field is final only as a reference: Color has public r, g, b and a fields and set
     * methods, so a caller that changes one of these objects changes it for every other user, and
     * a caller wanting a variant should work on cpy().
     */
    public static final Color palette05 = new Color(7193087);
    public static final Color palette06 = new Color(485228543);
    public static final Color palette07 = new Color(-1250959105);
    public static final Color palette08 = new Color(1780875263);
    public static final Color palette09 = new Color(-4638465);
    public static final Color palette10 = new Color(1319565823);
    public static final Color palette11 = new Color(1478811647);
    public static final Color palette12 = new Color(1760619775);
    public static final Color palette13 = new Color(1102510079);
    public static final Color palette14 = new Color(-254733825);
    public static final Color palette15 = new Color(-1370282753);
    public static final Color palette16 = new Color(8041215);
    public static final Color palette17 = new Color(304594687);
    public static final Color palette18 = new Color(-1306862593);
    public static final Color palette19 = new Color(1942681343);
    public static final Color palette20 = new Color(-4904449);
    public static final Color palette21 = new Color(-3200513);
    public static final Color palette22 = new Color(1751711743);
    public static final Color palette23 = new Color(-666959873);
    public static final Color palette24 = new Color(1761604095);
    public static final Color palette25 = new Color(-355073793);
    /**
     * Colors hold only floats and need no disposal or graphics context, so these statics can be
     * read before rendering starts.
     */
    public static final Color palette26 = new Color(-1023389185);
    public static final Color palette27 = new Color(172883967);
    public static final Color palette28 = new Color(-358416129);
    public static final Color palette29 = new Color(9494783);
    public static final Color palette30 = new Color(-169453825);
    public static final Color palette31 = new Color(474656767);
    public static final Color palette32 = new Color(9200639);
    /**
     * Static initialisation builds these in declaration order on the first use of Palette, before
     * any field is read.
     */
    public static final Color palette33 = new Color(452973055);
    public static final Color palette34 = new Color(-56229633);
    public static final Color palette35 = new Color(2030419455);
    public static final Color palette36 = new Color(-10764033);
    public static final Color palette37 = new Color(-1830027009);
    public static final Color palette38 = new Color(-619521);
    public static final Color palette39 = new Color(241631231);
    public static final Color palette40 = new Color(-251752705);
    public static final Color palette41 = new Color(-232642561);
    public static final Color palette42 = new Color(-1846869761);
    public static final Color palette43 = new Color(-872456961);
    public static final Color palette44 = new Color(1499033855);
    public static final Color palette45 = new Color(1265696767);
    public static final Color palette46 = new Color(100602111);
    public static final Color palette47 = new Color(-372244225);
    public static final Color palette48 = new Color(1511233023);
    public static final Color palette49 = new Color(-2092171265);
    public static final Color palette50 = new Color(-3537409);
    /**
     * Holds the same packed value as palette45, so the two compare equal with equals() yet are
     * separate objects, and changing one leaves the other as it was.
     */
    public static final Color palette51 = new Color(1265696767);
    /**
     * Same value as palette46, with the same rule as the pair above.
     */
    public static final Color palette52 = new Color(100602111);
    public static final Color palette53 = new Color(-12471297);
    public static final Color palette54 = new Color(5258495);
    public static final Color palette55 = new Color(-755040001);
    public static final Color palette56 = new Color(-1056929793);
    public static final Color palette57 = new Color(1056928255);
    public static final Color palette58 = new Color(829751551);
    public static final Color palette59 = new Color(13744895);
    public static final Color palette60 = new Color(1969684735);
    public static final Color palette61 = new Color(5948927);
    public static final Color palette62 = new Color(1021313023);
    public static final Color palette63 = new Color(-38665985);
    public static final Color palette64 = new Color(3226623);
    /**
     * Colours are reached only by field name; there is no array or lookup here, so code that picks
     * a colour by number must name the field itself.
     */
    public static final Color palette65 = new Color(-44105473);
    public static final Color palette66 = new Color(422266111);
    public static final Color palette67 = new Color(-1224671233);
    public static final Color palette68 = new Color(-2047410177);
    public static final Color palette69 = new Color(-336464897);
    public static final Color palette70 = new Color(-2135102721);
    public static final Color palette71 = new Color(246480895);
    public static final Color palette72 = new Color(1870273023);
    public static final Color palette73 = new Color(4900863);
    public static final Color palette74 = new Color(-9866241);
    public static final Color palette75 = new Color(13078015);
    public static final Color palette76 = new Color(1771175935);
    public static final Color palette77 = new Color(1626367);
    public static final Color palette78 = new Color(-2659841);
    public static final Color palette79 = new Color(-250101505);
    public static final Color palette80 = new Color(1603404031);
    /**
     * The last constant; any new one follows the same form, a packed RGBA8888 int passed to new
     * Color, where a low byte of 255 makes the colour fully opaque.
     */
    public static final Color palette81 = new Color(-14330881);
}
