/*
 * Holds the eleven string fields of one ModelBerita item. It is filled either through the
 * all-fields constructor or through the no-arg constructor and setters. BeritaListAdapter and
 * BeritaUtamaListAdapter read it to draw rows, build image addresses and fill detail Intents. No
 * value is checked or defaulted, so any field left unset stays null.
 */
package id.go.brarito.pbtoday.model;

public class ModelBerita {

    /**
     * The fields have package access, so other classes in this package can read and write them
     * without the accessors.
     */
    String id;
    String judul;
    String ling;
    String deskripsi;
    String foto;
    String tanggaljam;
    String tanggaljamedit;
    String OPD;
    String OPD_panjang;
    /**
     * The adapters paste this value into the image URL as a path segment between MainActivity.IMG
     * and the size segment.
     */
    String tahun;
    String subdo;

    public ModelBerita() {}

    /**
     * All arguments are strings, so swapping two of them compiles without complaint. The order is
     * id, judul, ling, deskripsi, foto, tanggaljam, tanggaljamedit, OPD, OPD_panjang, tahun,
     * subdo.
     */
    public ModelBerita(String id, String judul, String ling, String deskripsi,
                       String foto, String tanggaljam, String tanggaljamedit,
                       String OPD, String OPD_panjang, String tahun,
                       String subdo) {
        this.id = id;
        this.judul = judul;
        this.ling = ling;
        this.deskripsi = deskripsi;
        this.foto = foto;
        this.tanggaljam = tanggaljam;
        this.tanggaljamedit = tanggaljamedit;
        this.OPD = OPD;
        this.OPD_panjang = OPD_panjang;
        this.tahun = tahun;
        this.subdo = subdo;

    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getJudul() {
        return judul;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getFoto() {
        return foto;
    }
    public String getId() {
        return id;
    }

    public String getLing() {
        return ling;
    }
    public String getTanggaljam() {
        return tanggaljam;
    }
    public String getOPD() {
        return OPD;
    }
    public String getOPD_panjang() {
        return OPD_panjang;
    }

    public String getTanggaljamedit() {
        return tanggaljamedit;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }
    public void setLing(String ling) {
        this.ling = ling;
    }
    public void setTanggaljam(String tanggaljam) {
        this.tanggaljam = tanggaljam;
    }
    public void setOPD(String OPD) {
        this.OPD = OPD;
    }
    public void setOPD_panjang(String OPD_panjang) {
        this.OPD_panjang = OPD_panjang;
    }
    public void setTanggaljamedit(String tanggaljamedit) {
        this.tanggaljamedit = tanggaljamedit;
    }

    public String getTahun() {
        return tahun;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }

    public void setSubdo(String subdo) {
        this.subdo = subdo;
    }

    public String getSubdo() {
        return subdo;
    }
}
