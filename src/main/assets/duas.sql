CREATE TABLE cat_eng (id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE dua_english (id INTEGER PRIMARY KEY, cat_id INTEGER, title TEXT, arabic TEXT, translation TEXT, reference TEXT);
CREATE TABLE categories (id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE duas_Bangla (id INTEGER PRIMARY KEY, cat_id INTEGER, title TEXT, arabic TEXT, translation TEXT, reference TEXT);
CREATE TABLE cat_eng_Arabic (id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE duas_arabic (id INTEGER PRIMARY KEY, cat_id INTEGER, title TEXT, arabic TEXT, translation TEXT, reference TEXT);
CREATE TABLE cat_eng_indo (id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE duas_Indonesia (id INTEGER PRIMARY KEY, cat_id INTEGER, title TEXT, arabic TEXT, translation TEXT, reference TEXT);
CREATE TABLE cat_eng_urdu (id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE duas_urdu (id INTEGER PRIMARY KEY, cat_id INTEGER, title TEXT, arabic TEXT, translation TEXT, reference TEXT);
INSERT INTO cat_eng VALUES (1, 'Sleeping'), (2, 'Food and Drink'), (3, 'Travel');
INSERT INTO dua_english VALUES
 (1, 1, 'Before sleep', 'بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا', 'In Your name, O Allah, I die and I live.', 'Sahih al-Bukhari 6324'),
 (2, 1, 'On waking from sleep', 'الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ', 'All praise is for Allah who gave us life after having taken it from us, and unto Him is the resurrection.', 'Sahih al-Bukhari 6312'),
 (3, 2, 'Before eating', 'بِسْمِ اللَّهِ', 'In the name of Allah.', 'Abu Dawud 3767'),
 (4, 2, 'After eating', 'الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنِي هَذَا وَرَزَقَنِيهِ مِنْ غَيْرِ حَوْلٍ مِنِّي وَلَا قُوَّةٍ', 'All praise is for Allah who fed me this and provided it for me without any might or power on my part.', 'Abu Dawud 4023'),
 (5, 3, 'Boarding a vehicle', 'سُبْحَانَ الَّذِي سَخَّرَ لَنَا هَذَا وَمَا كُنَّا لَهُ مُقْرِنِينَ وَإِنَّا إِلَى رَبِّنَا لَمُنْقَلِبُونَ', 'Glory be to Him who has subjected this to us, and we could never have done it by ourselves, and to our Lord we shall surely return.', 'Quran 43:13-14');
INSERT INTO categories VALUES (1, 'ঘুম'), (2, 'খাবার ও পানীয়');
INSERT INTO duas_Bangla VALUES
 (1, 1, 'ঘুমানোর আগে', 'بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا', 'হে আল্লাহ, তোমার নামেই আমি মরি ও বাঁচি।', 'সহীহ বুখারী ৬৩২৪'),
 (2, 1, 'ঘুম থেকে জেগে', 'الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ', 'সকল প্রশংসা আল্লাহর, যিনি মৃত্যুর পর আমাদের জীবিত করেছেন এবং তাঁরই দিকে পুনরুত্থান।', 'সহীহ বুখারী ৬৩১২'),
 (3, 2, 'খাওয়ার আগে', 'بِسْمِ اللَّهِ', 'আল্লাহর নামে।', 'আবু দাউদ ৩৭৬৭'),
 (4, 2, 'খাওয়ার পরে', 'الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنِي هَذَا وَرَزَقَنِيهِ مِنْ غَيْرِ حَوْلٍ مِنِّي وَلَا قُوَّةٍ', 'সকল প্রশংসা আল্লাহর, যিনি আমাকে এটি খাওয়ালেন এবং আমার কোনো শক্তি ও সামর্থ্য ছাড়াই এটি দান করলেন।', 'আবু দাউদ ৪০২৩');
INSERT INTO cat_eng_Arabic VALUES (1, 'النوم'), (2, 'الطعام والشراب');
INSERT INTO duas_arabic VALUES
 (1, 1, 'عند النوم', 'بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا', 'يذكر المسلم اسم الله عند نومه وعند يقظته.', 'صحيح البخاري ٦٣٢٤'),
 (2, 1, 'عند الاستيقاظ من النوم', 'الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ', 'النوم موتة صغرى، واليقظة منه حياة بعدها.', 'صحيح البخاري ٦٣١٢'),
 (3, 2, 'قبل الطعام', 'بِسْمِ اللَّهِ', 'يسمي المسلم الله قبل أن يأكل.', 'سنن أبي داود ٣٧٦٧'),
 (4, 2, 'بعد الطعام', 'الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنِي هَذَا وَرَزَقَنِيهِ مِنْ غَيْرِ حَوْلٍ مِنِّي وَلَا قُوَّةٍ', 'يحمد المسلم الله على الطعام الذي رزقه إياه.', 'سنن أبي داود ٤٠٢٣');
INSERT INTO cat_eng_indo VALUES (1, 'Tidur'), (2, 'Makan dan Minum');
INSERT INTO duas_Indonesia VALUES
 (1, 1, 'Sebelum tidur', 'بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا', 'Dengan nama-Mu ya Allah, aku mati dan aku hidup.', 'HR. Bukhari 6324'),
 (2, 1, 'Bangun tidur', 'الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ', 'Segala puji bagi Allah yang telah menghidupkan kami setelah mematikan kami, dan kepada-Nya kami dibangkitkan.', 'HR. Bukhari 6312'),
 (3, 2, 'Sebelum makan', 'بِسْمِ اللَّهِ', 'Dengan nama Allah.', 'HR. Abu Dawud 3767'),
 (4, 2, 'Sesudah makan', 'الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنِي هَذَا وَرَزَقَنِيهِ مِنْ غَيْرِ حَوْلٍ مِنِّي وَلَا قُوَّةٍ', 'Segala puji bagi Allah yang telah memberiku makanan ini dan merezekikannya kepadaku tanpa daya dan kekuatan dariku.', 'HR. Abu Dawud 4023');
INSERT INTO cat_eng_urdu VALUES (1, 'نیند'), (2, 'کھانا پینا');
INSERT INTO duas_urdu VALUES
 (1, 1, 'سونے سے پہلے', 'بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا', 'اے اللہ! تیرے ہی نام سے میں مرتا ہوں اور جیتا ہوں۔', 'صحیح بخاری ۶۳۲۴'),
 (2, 1, 'نیند سے بیدار ہو کر', 'الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ', 'سب تعریفیں اللہ کے لیے ہیں جس نے ہمیں موت کے بعد زندگی دی اور اسی کی طرف اٹھ کر جانا ہے۔', 'صحیح بخاری ۶۳۱۲'),
 (3, 2, 'کھانے سے پہلے', 'بِسْمِ اللَّهِ', 'اللہ کے نام سے۔', 'سنن ابو داود ۳۷۶۷'),
 (4, 2, 'کھانے کے بعد', 'الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنِي هَذَا وَرَزَقَنِيهِ مِنْ غَيْرِ حَوْلٍ مِنِّي وَلَا قُوَّةٍ', 'سب تعریفیں اللہ کے لیے ہیں جس نے مجھے یہ کھلایا اور میری کسی طاقت و قوت کے بغیر مجھے یہ عطا کیا۔', 'سنن ابو داود ۴۰۲۳');
