/*
 * Helpers for a Vietnamese text app: guessing whether text is Vietnamese from a list of unaccented
 * syllables, scoring fuzzy similarity through Levenshtein distance, reading asset files as text,
 * and turning XML assets into GrammarEntry and ChapterEntry lists. detectLanguage builds on
 * allWordsInDictionary and isAscii, and similarity builds on editDistance. The I/O and parsing
 * helpers catch every exception, log it and return an empty string or the entries parsed so far,
 * so callers never see a failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VietnameseUtils {
    /**
     * Log tag for errors caught in readAssetText, hideKeyboard, parseGrammars and parseChapters.
     */
    public static final String TAG = "nt7";

    /**
     * Every entry is lowercase. Because of this, the case-sensitive contains in detectLanguage
     * matches only lowercase tokens, while allWordsInDictionary ignores case. Each lookup is a
     * linear scan of the list.
     */
    public static final ArrayList<String> VIETNAMESE_WORDS = new ArrayList<>(Arrays.asList(
            /* Vietnamese syllables written without diacritics */
            "ac", "ach", "ai", "am", "an", "ang", "anh", "ao", "ap", "at", "au", "ay",
            "ba", "bac", "bach", "bai", "bam", "ban", "bang", "banh", "bao", "bap", "bat", "bau", "bay",
            "be", "ben", "benh", "beo", "bep", "bet", "beu",
            "bi", "bia", "bich", "biem", "bien", "bieng", "biet", "bieu", "bim", "bin", "binh", "bip", "bit", "biu",
            "bo", "boc", "boi", "bom", "bon", "bong", "bop", "bot",
            "bu", "bua", "buat", "buc", "bui", "bun", "bung", "buoc", "buoi", "buom", "buon", "buong", "buot", "buou", "bup", "but", "buu",
            "ca", "cac", "cach", "cai", "cam", "can", "cang", "canh", "cao", "cap", "cat", "cau", "cay",
            "cha", "chac", "chai", "cham", "chan", "chang", "chanh", "chao", "chap", "chat", "chau", "chay",
            "che", "chech", "chem", "chen", "chenh", "cheo", "chep", "chet",
            "chi", "chia", "chich", "chiec", "chiem", "chien", "chieng", "chiet", "chieu", "chim", "chin", "chinh", "chit", "chiu",
            "cho", "choa", "choai", "choang", "choc", "choi", "chom", "chon", "chong", "chop", "chot",

            "chu", "chua", "chuan", "chuc", "chuenh", "chui", "chum", "chun", "chung", "chuoc", "chuoi", "chuon", "chuong", "chuot", "chup", "chut", "chuyen",
            "co", "coc", "coi", "com", "con", "cong", "cop", "cot",
            "cu", "cua", "cuc", "cui", "cum", "cun", "cung", "cuoc", "cuoi", "cuom", "cuon", "cuong", "cuop", "cup", "cut", "cuu",

            "da", "dac", "dai", "dam", "dan", "dang", "danh", "dao", "dap", "dat", "dau", "day",
            "de", "dem", "den", "denh", "deo", "dep", "det", "deu",
            "di", "dia", "dich", "diec", "diem", "dien", "dieng", "diep", "diet", "dieu", "dinh", "diu",
            "do", "doa", "doai", "doan", "doanh", "doat", "doc", "doi", "dom", "don", "dong", "dop", "dot",
            "du", "dua", "duc", "duenh", "dui", "dum", "dun", "dung", "duoc", "duoi", "duom", "duong", "dut", "duy", "duyen", "duyet",

            "ec", "ech", "em", "eng", "enh", "eo", "ep",

            "ga", "gac", "gach", "gai", "gam", "gan", "gang", "ganh", "gao", "gap", "gat", "gau", "gay",
            "ghe", "ghen", "ghenh", "gheo", "ghep", "ghet",
            "ghi", "ghien", "ghim",
            "gho", "gi", "gia", "giac", "giai", "giam", "gian", "giang", "gianh", "giao", "giap", "giat", "giau", "giay",
            "gie", "giem", "gieng", "gieo", "giep", "giet", "gieu",
            "gin", "gio", "gioi", "gion", "giong", "giot", "giu", "giua", "giuc", "giui", "giun", "giuong", "giup", "giut",
            "go", "goa", "goc", "goi", "gom", "gon", "gong", "gop", "got",
            "gra", "gu", "guc", "gui", "guoc", "guom", "guong",

            "ha", "hac", "hach", "hai", "ham", "han", "hang", "hanh", "hao", "hap", "hat", "hau", "hay",
            "he", "hec", "hech", "hem", "hen", "henh", "heo", "hep", "het",
            "hi", "hiem", "hien", "hiep", "hieu", "him", "hinh", "hip", "hit", "hiu",
            "ho", "hoa", "hoac", "hoach", "hoai", "hoam", "hoan", "hoang", "hoanh", "hoat", "hoc", "hoe", "hoen", "hoi", "hom", "hon", "hong", "hop", "hot",
            "hu", "hua", "huan", "huc", "hue", "huech", "huenh", "hui", "hum", "hun", "hung", "huo", "huong", "huou", "hup", "hut", "huu", "huy", "huych", "huyen", "huyet", "huynh", "huyt",
            "hy",

            "ia", "ich", "im", "in", "inh", "it", "iu",

            "ka", "ke", "kech", "kem", "ken", "keng", "kenh", "keo", "kep", "ket", "keu",
            "kha", "khac", "khach", "khai", "kham", "khan", "khang", "khanh", "khao", "khap", "khat", "khau", "khay",
            "khe", "khen", "khenh", "kheo", "khep", "khet", "kheu",
            "khi", "khia", "khich", "khiem", "khien", "khieng", "khiep", "khieu", "khin", "khinh", "khit",
            "kho", "khoa", "khoac", "khoai", "khoam", "khoan", "khoang", "khoanh", "khoat", "khoc", "khoe", "khoen", "khoeo", "khoi", "khom", "khon", "khong", "khop",

            "khu", "khua", "khuan", "khuat", "khuay", "khuc", "khue", "khuech", "khueu", "khum", "khung", "khuo", "khuoc", "khuon", "khuong", "khut", "khuu", "khuy",
            "khuya", "khuyen", "khuyet", "khuynh", "khuyu", "ki", "kia", "kich", "kiem", "kien", "kieng", "kiep", "kiet", "kieu", "kim", "kin", "kinh", "kip", "kiu",
            "kon", "ky",
            "la", "lac", "lach", "lai", "lam", "lan", "lang", "lanh", "lao", "lap", "lat", "lau", "lay",
            "le", "lech", "lem", "len", "leng", "lenh", "leo", "lep", "let", "leu",
            "li", "lia", "lich", "liec", "liem", "lien", "lieng", "liep", "liet", "lieu", "lim", "linh", "lit", "liu",
            "lo", "loa", "loac", "loai", "loan", "loang", "loanh", "loat", "loay", "loc", "loe", "loet", "loi", "lom", "lon", "long", "lop", "lot",
            "lu", "lua", "luan", "luat", "luc", "lui", "lum", "lun", "lung", "luoc", "luoi", "luom", "luon", "luong", "luot", "lup", "lut", "luu", "luy", "luyen", "luynh", "ly",

            "ma", "mac", "mach", "mai", "mam", "man", "mang", "manh", "mao", "map", "mat", "mau", "may",
            "me", "mec", "mech", "mem", "men", "menh", "meo", "met", "meu",
            "mi", "mia", "mien", "mieng", "miet", "mieu", "mim", "min", "minh", "mit",
            "mo", "moc", "moi", "mom", "mon", "mong", "mop", "mot",
            "mu", "mua", "muc", "mui", "mum", "mun", "mung", "muoi", "muon", "muong", "muop", "muot", "mup", "mut", "muu",
            "my",

            "na", "nac", "nai", "nam", "nan", "nang", "nanh", "nao", "nap", "nat", "nau", "nay",
            "ne", "nem", "nen", "neo", "nep", "net", "neu",
            "nga", "ngac", "ngach", "ngai", "ngam", "ngan", "ngang", "nganh", "ngao", "ngap", "ngat", "ngau", "ngay",
            "nghe", "nghech", "nghen", "nghenh", "ngheo", "nghet", "ngheu",
            "nghi", "nghia", "nghich", "nghiem", "nghien", "nghieng", "nghiep", "nghiet", "nghieu", "nghin", "nghinh",
            "ngo", "ngoa", "ngoac", "ngoach", "ngoai", "ngoan", "ngoanh", "ngoao", "ngoat", "ngoay", "ngoc", "ngoe", "ngoem", "ngoen", "ngoeo", "ngoi", "ngom", "ngon", "ngong", "ngot",
            "ngu", "ngua", "nguay", "nguc", "nguech", "ngui", "ngun", "ngung", "nguoc", "nguoi", "nguon", "nguong", "ngup", "ngut", "nguu", "nguy", "nguyen", "nguyet",
            "nha", "nhac", "nhai", "nham", "nhan", "nhang", "nhanh", "nhao", "nhap", "nhat", "nhau", "nhay", "nhe", "nhech", "nhem", "nhen", "nhenh", "nheo", "nheu",
            "nhi", "nhiec", "nhiem", "nhien", "nhiep", "nhiet", "nhieu", "nhin", "nhip",
            "nho", "nhoang", "nhoay", "nhoc", "nhoe", "nhoen", "nhoi", "nhom", "nhon", "nhong", "nhop", "nhot",
            "nhu", "nhua", "nhuan", "nhuc", "nhue", "nhun", "nhung", "nhuoc", "nhuom", "nhuong", "nhut", "nhuyen",
            "ni", "nich", "niem", "nien", "nieng", "niet", "nieu", "nin", "ninh", "nit", "niu",
            "no", "noan", "noc", "noi", "nom", "non", "nong", "nop", "not",
            "nu", "nua", "nuc", "nui", "num", "nung", "nuoc", "nuoi", "nuom", "nuong", "nuot", "nuou", "nup", "nut",

            "oa", "oac", "oai", "oan", "oang", "oanh", "oat", "oc", "oe", "oi", "om", "on", "ong", "op", "ot",

            "pa", "pe", "pha", "phac", "phach", "phai", "pham", "phan", "phang", "phanh", "phao", "phap", "phat", "phau", "phay",
            "phe", "phen", "pheng", "phep", "phet", "pheu",
            "phi", "phia", "phich", "phiem", "phien", "phieu", "phim", "phinh",
            "pho", "phoi", "phom", "phon", "phong", "phop", "phot",
            "phu", "phua", "phuc", "phui", "phun", "phung", "phuong", "phut",
            "pic", "pin", "pinh", "pit", "pom", "puoc",

            "qua", "quac", "quai", "quam", "quan", "quang", "quanh", "quap", "quat", "quau", "quay", "que", "quech", "quen", "quenh", "queo", "quet", "queu",
            "qui", "quo", "quoc", "quy", "quyen", "quyet", "quynh",

            "ra", "rac", "rach", "rai", "ram", "ran", "rang", "ranh", "rao", "rap", "rat", "rau", "ray", "re", "rech", "ren", "renh", "reo", "rep", "ret", "reu", "ri", "ria", "rieng", "riet", "rieu", "rin", "rinh", "rit", "riu",
            "ro", "roc", "roi", "rom", "ron", "rong", "rop", "rot", "ru", "rua", "ruc", "rui", "rum", "run", "rung", "ruoc", "ruoi", "ruom", "ruong", "ruot", "ruou", "rut", "ruy",

            "sa", "sac", "sach", "sai", "sam", "san", "sang", "sanh", "sao", "sap", "sat", "sau", "say", "se", "sen", "senh", "sep", "set", "seu", "si", "siem", "sieng", "siet", "sieu", "sin", "sinh", "sit", "so", "soan", "soat", "soc", "soi", "som", "son", "song", "sop", "sot", "su", "sua", "suat", "suc", "sui", "sum", "sun", "sung", "suoi", "suon", "suong", "suot", "sup", "sut", "suu", "suy", "suyt",

            "ta", "tac", "tach", "tai", "tam", "tan", "tang", "tanh", "tao", "tap", "tat", "tau", "tay", "te", "tech", "tem", "ten", "teng", "tenh", "teo", "tep", "tet", "tha", "thac", "thach", "thai", "tham", "than", "thang", "thanh", "thao", "thap", "that", "thau", "thay", "the", "them", "then", "thenh", "theo", "thep", "thet", "theu", "thi", "thia", "thich", "thiec", "thiem", "thien", "thieng", "thiep", "thiet", "thieu", "thin", "thinh", "thit", "thiu", "tho", "thoa", "thoai", "thoan", "thoang", "thoat", "thoc", "thoi", "thom", "thon", "thong", "thot", "thu", "thua", "thuan", "thuat", "thuc", "thue", "thui", "thum", "thun", "thung", "thuo", "thuoc", "thuon", "thuong", "thuot", "thut", "thuy", "thuyen", "thuyet", "ti", "tia", "tich", "tiec", "tiem", "tien", "tieng", "tiep", "tiet", "tieu", "tim", "tin", "tinh", "tit", "tiu",
            "to", "toa", "toac", "toai", "toan", "toang", "toat", "toc", "toe", "toen", "toi", "tom", "ton", "tong", "top", "tot",
            "tra", "trac", "trach", "trai", "tram", "tran", "trang", "tranh", "trao", "trap", "trat", "trau", "tray",
            "tre", "tren", "treo", "treu",
            "tri", "trich", "trien", "triet", "trieu", "trinh", "triu",
            "tro", "troc", "troi", "trom", "tron", "trong", "trot",
            "tru", "trua", "truan", "truat", "truc", "trui", "trum", "trung", "truoc", "truong", "truot", "trut", "truu", "truy", "truyen",
            "tu", "tua", "tuan", "tuc", "tue", "tuech", "tui", "tum", "tun", "tung", "tuoc", "tuoi", "tuom", "tuon", "tuong", "tuot", "tut", "tuu", "tuy", "tuyen", "tuyet",
            "ty",

            "ua", "uan", "uat", "uc", "ue", "um", "un", "ung", "uoc", "uom", "uon", "uong", "uop", "uot", "up", "ut", "uu", "uy", "uyen", "uynh",
            "va", "vac", "vach", "vai", "vam", "van", "vang", "vanh", "vao", "vap", "vat", "vay", "ve", "vec", "ven", "venh", "veo", "vet", "veu",
            "vi", "via", "viec", "viem", "vien", "vieng", "viet", "vinh", "vit",
            "vo", "voc", "voi", "vom", "von", "vong", "vop", "vot",
            "vu", "vua", "vuc", "vui", "vun", "vung", "vuon", "vuong", "vuot", "vut", "vuu",

            "xa", "xac", "xach", "xai", "xam", "xan", "xang", "xanh", "xao", "xap", "xau", "xay",
            "xe", "xec", "xech", "xem", "xen", "xenh", "xeo", "xep", "xet", "xeu",
            "xi", "xia", "xich", "xiem", "xien", "xieng", "xiet", "xieu", "xin", "xinh", "xiu",
            "xo", "xoa", "xoai", "xoan", "xoang", "xoanh", "xoay", "xoc", "xoen", "xoi", "xom", "xon", "xong", "xop", "xot",
            "xu", "xua", "xuan", "xuat", "xuc", "xue", "xui", "xum", "xun", "xung", "xuoi", "xuong", "xup", "xut", "xuyen", "xuyt",

            "yem", "yen", "yeu"

    ));

    // Case-insensitive Levenshtein distance, computed with a single row of costs.
    public static int editDistance(String s1, String s2) {
        // Lowercasing uses the device's default locale, so comparisons of letters with
        // locale-specific case rules can differ between devices.
        s1 = s1.toLowerCase(Locale.getDefault());
        s2 = s2.toLowerCase(Locale.getDefault());
        // costs holds one row of the edit-distance table: after row i, costs[j] is the distance
        // between the first i chars of s1 and the first j chars of s2.
        int[] costs = new int[s2.length()+1];
        for(int i=0; i<=s1.length(); i++){
            // lastValue starts as column 0 of row i, the cost of deleting i characters to reach an
            // empty prefix of s2.
            int lastValue = i;
            for (int j=0; j<=s2.length(); j++){
                // Row 0: building the first j chars of s2 from nothing takes j insertions.
                if (i==0){
                    costs[j] = j;
                }
                else if (j>0) {
                    // costs[j-1] still holds the previous row's value here, because the current
                    // row's value is only written back into that slot afterwards; so this is the
                    // diagonal cell, the cost when the characters match.
                    int newValue = costs[j-1];
                    if (s1.charAt(i-1)!=s2.charAt(j-1)){
                        // On a mismatch, take the cheapest of substitution (diagonal), insertion
                        // (lastValue, the current row one column left) and deletion (costs[j], the
                        // previous row same column), plus one.
                        newValue = Math.min(Math.min(newValue, lastValue), costs[j]) + 1;
                    }
                    // Writes lag one column behind, so the diagonal needed for column j+1 is not
                    // overwritten before it is read.
                    costs[j-1] = lastValue;
                    lastValue = newValue;
                }
            }
            if (i>0){
                // Because of that lag, the inner loop never writes the last column, so it is
                // stored here.
                costs[s2.length()] = lastValue;
            }
        }
        // Example "ab" vs "ac": row 0 is [0,1,2], row 1 becomes [1,0,1], row 2 becomes [2,1,1],
        // giving 1. An empty s2 returns the length of s1.
        return costs[s2.length()];
    }

    /**
     * Reads a whole asset using the platform default charset; try-with-resources closes both the
     * reader and the stream. An empty result means either an empty file or a failure that was
     * logged.
     */
    public static String readAssetText(Context context, String file){
        try (InputStream inputStream = context.getAssets().open(file);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder builder = new StringBuilder();
            String str;
            while ((str = reader.readLine())!=null){
                // readLine strips line terminators, so each line gets "\n" back; "\r\n" endings
                // become "\n" and non-empty output always ends with a newline.
                builder.append(str+"\n");
            }
            return builder.toString();
        }
        catch (Exception e){
            Log.e(TAG, e.toString());
        }
        // Reached only when opening or reading the asset throws.
        return "";
    }

    /**
     * Same line-by-line reading as readAssetText, but takes Resources, decodes explicitly as UTF-8
     * and prints the stack trace instead of logging under TAG.
     */
    public static String readAssetUtf8(Resources resources, String file){
        try {
            InputStream inputStream = resources.getAssets().open(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuilder builder = new StringBuilder("");
            String str;
            while ((str = reader.readLine())!=null){
                builder.append(str);
                builder.append("\n");
            }
            inputStream.close();
            return builder.toString();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * When no view has focus, getCurrentFocus returns null; the resulting exception is caught and
     * logged, so the call then does nothing.
     */
    public static void hideKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception e){
            Log.e(TAG, e.toString());
        }
    }

    /**
     * True only when there is an active network and it reports itself connected; no active network
     * gives null and so false.
     */
    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info!=null && info.isConnected();
    }

    /**
     * Checks each UTF-16 char for a value below 128 and stops at the first one outside that range;
     * an empty string counts as ASCII.
     */
    public static boolean isAscii(String str){
        int n = str.length();
        for (int i=0; i<n; i++){
            if (str.charAt(i)>=128){
                return false;
            }
        }
        return true;
    }

    // Similarity in [0, 1] of the alphanumeric parts of both strings; 1 means identical.
    public static double similarity(String s1, String s2){
        // After lowercasing, everything except ASCII letters and digits is removed, so spaces,
        // punctuation and accented letters play no part in the score.
        String longer = s1.toLowerCase().replaceAll("[^a-zA-Z0-9]","");
        String shorter = s2.toLowerCase().replaceAll("[^a-zA-Z0-9]","");
        // The swap only affects the denominator, so the score is divided by the longer stripped
        // length whichever argument is longer.
        if (longer.length()<shorter.length()){
            String tmp = shorter;
            shorter = longer;
            longer = tmp;
        }
        // Both stripped strings are empty here, so they are treated as identical rather than
        // dividing by zero.
        if (longer.length()==0){
            return 1;
        }
        // The distance never exceeds the longer length, which keeps the result in [0, 1]. Example
        // "ab" vs "ac": distance 1, so (2 - 1) / 2 = 0.5.
        return (longer.length()-editDistance(longer, shorter))/(double)longer.length();
    }

    /**
     * The order of checks matters. Text made entirely of known syllables returns "vi_ascii" before
     * any other test. Otherwise, any non-ASCII character returns "vi", even if it is not
     * Vietnamese. Remaining ASCII text falls back to a majority vote.
     */
    public static String detectLanguage(String str){
        if (allWordsInDictionary(str)){
            return "vi_ascii";
        }
        else if (!isAscii(str)){
            return "vi";
        }
        else {
            int vicount = 0;
            // Runs of whitespace split tokens, but leading whitespace produces an empty first
            // token that counts toward the total without ever matching.
            String[] tokens = str.split("\\s+");
            for (String s: tokens){
                // This lookup is case-sensitive, so "Xin" does not count here even though
                // allWordsInDictionary accepts it.
                if (VIETNAMESE_WORDS.contains(s)){
                    vicount++;
                }
            }
            // Needs a strict majority under integer division: 3 tokens need 2 matches and 4 tokens
            // need 3. Example "xin chao world" has 2 of 3, so it returns "vi"; an empty string
            // gives one empty token, 0 matches, and "en".
            if (vicount>tokens.length/2){
                return "vi";
            }
            return "en";
        }
    }

    /**
     * Reads every grammar element under the first root element and stores its integer id and
     * en_title, tagging each entry with "GrammarAssets". Parsing stops at the first exception,
     * such as a missing asset, malformed XML, no root element or a non-numeric id, and the entries
     * read before it are still returned.
     */
    public static List<GrammarEntry> parseGrammars(Context context, String file){
        List<GrammarEntry> grammars = new ArrayList<>();
        try {
            InputStream inputStream = context.getAssets().open(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = builder.parse(inputStream);
            document.getDocumentElement().normalize();
            // The search covers the whole document; if there is no root element, item(0) is null
            // and the next line throws, which the catch handles.
            Element root = (Element) document.getElementsByTagName("root").item(0);
            // getElementsByTagName matches descendants at any depth, so nested grammar elements
            // are included too.
            NodeList nodeList = root.getElementsByTagName("grammar");
            for (int i=0; i<nodeList.getLength(); i++){
                Element element = (Element) nodeList.item(i);
                // A missing id attribute reads as an empty string, so parseInt throws and the
                // remaining grammars are skipped.
                int id = Integer.parseInt(element.getAttribute("id"));
                String title = element.getAttribute("en_title");
                grammars.add(new GrammarEntry(id, title, "GrammarAssets"));
            }
        }
        catch (Exception e){
            Log.e(TAG, e.toString());
        }
        return grammars;
    }

    /**
     * Same pattern as parseGrammars for chapter elements under the first chapters element. id and
     * parent must parse as integers or parsing stops, while a missing title or content becomes an
     * empty string.
     */
    public static List<ChapterEntry> parseChapters(Context context, String file){
        List<ChapterEntry> chapters = new ArrayList<>();
        try {
            InputStream inputStream = context.getAssets().open(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = builder.parse(inputStream);
            document.getDocumentElement().normalize();
            Element root = (Element) document.getElementsByTagName("chapters").item(0);
            NodeList nodeList = root.getElementsByTagName("chapter");
            for (int i=0; i<nodeList.getLength(); i++){
                Element element = (Element) nodeList.item(i);
                int id = Integer.parseInt(element.getAttribute("id"));
                // The parent value is taken as written; nothing here checks that it matches
                // another chapter's id.
                int parent = Integer.parseInt(element.getAttribute("parent"));
                String title = element.getAttribute("title");
                String content = element.getAttribute("content");
                chapters.add(new ChapterEntry(id, parent, title, content));
            }
        }
        catch (Exception e){
            Log.e(TAG, e.toString());
        }
        return chapters;
    }

    /**
     * True only when every space-separated token matches some syllable, ignoring case. Each token
     * scans the whole list, so the cost grows with tokens times list size.
     */
    public static boolean allWordsInDictionary(String str){
        // Splitting on single spaces means a double or leading space creates an empty token that
        // never matches, so "xin  chao" returns false. Trailing spaces are dropped by split, so
        // "xin " returns true, and tabs stay inside tokens.
        String[] tokens = str.split(" ");
        int vicount = 0;
        for (String s: tokens){
            for (String w: VIETNAMESE_WORDS){
                if (w.equalsIgnoreCase(s)){
                    vicount++;
                    // Stopping at the first match counts each token once, so vicount can never
                    // exceed the token count.
                    break;
                }
            }
        }
        // Same as vicount == tokens.length. An empty string yields one empty token and therefore
        // false.
        return tokens.length - vicount == 0;
    }
}
